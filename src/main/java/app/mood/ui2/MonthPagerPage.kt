/*
 * Renders one page of the month pager. It takes the MonthDataVO at the page index from the
 * observed list and draws it with MoodCalendarScreen.MonthCard, inside a graphics layer whose
 * scale comes from PagerPageScale.
 */
package app.mood.ui2

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

import com.seldevex.app.mood.vm.MonthDataVO
import com.seldevex.app.mood.vm.MoodCalendarViewModel
import app.glide.PagerPageScale
import app.ui.actions.LambdaDispatcher

@Composable
public fun PagerScope.MonthPagerPage(
    monthList: Int,
    month: PagerState,
    childCount: MoodCalendarViewModel,
    time: LambdaDispatcher,
    cardView: State<List<MonthDataVO>>,
) {
    // monthList is the page index here. It must be smaller than the list size, or this read
    // throws.
    val monthData = cardView.value[monthList]
    val itemViewType = Modifier.graphicsLayer(PagerPageScale(month, monthList))
    MoodCalendarScreen.MonthCard(
        modifier = itemViewType,
        viewModel = childCount,
        item = monthData,
        dispatcherExp = time,
    )
}
