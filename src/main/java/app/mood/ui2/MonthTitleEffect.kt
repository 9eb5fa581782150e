/*
 * Suspending step that moves the calendar to the first month in the list. It sets the title to the
 * month name parsed from that entry's key. Then it either scrolls the pager back to page 0 or, if
 * the pager is already there, loads that month through MonthDataLoader.
 */
package app.mood.ui2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

import com.seldevex.app.mood.vm.MonthDataVO
import com.seldevex.app.mood.vm.MoodCalendarViewModel
import app.mood.flow.MonthDataLoader
import app.textlayout.DateUtils2

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.launch

public suspend fun MonthTitleEffect(
    pagerState: PagerState,
    viewModel: MoodCalendarViewModel,
    months: State<List<MonthDataVO>>,
    monthTitle: MutableState<String>,
) {
    // This always reads index 0, so an empty list throws here.
    val monthInfo = months.value[0]
    val date =
        try {
            DateUtils2.isoYearMonth.parse(monthInfo.key)
        } catch (e: ParseException) {
            e.printStackTrace()
            // A key that fails to parse is only logged, and date is left null.
            null
        }
    val monthStr =
        SimpleDateFormat("MMMM", Locale.getDefault()).format(date)
    monthTitle.value = monthStr
    if (pagerState.currentPage != 0) {
        pagerState.scrollToPage(0)
    } else {
        // launch returns at once, so this function finishes before the month data has loaded.
        viewModel.viewModelScope.launch {
            MonthDataLoader(monthInfo, viewModel)
        }
    }
}
