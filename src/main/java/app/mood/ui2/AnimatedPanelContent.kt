/*
 * Wraps a SegmentedFilter call in a class whose invoke runs inside an AnimatedVisibilityScope, so
 * the panel can be used as animated content. It shows the given items with the current text and
 * the view model's trackId, and sends day clicks to a CalendarDayClickCallback built from the same
 * three states.
 */
package app.mood.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.html.CalendarDayClickCallback
import app.mood.ui2.FootMarkScreens.SegmentedFilter
import com.seldevex.app.mood.vm.FootMarkViewModel

class AnimatedPanelContent(
    private val items: List<Any>,
    private val viewModel: FootMarkViewModel,
    private val textState: MutableState<String>,
    private val selectedState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        SegmentedFilter(
            Modifier,
            items,
            textState.component1(),
            viewModel.trackId,
            CalendarDayClickCallback(viewModel, selectedState, expandedState, textState, 4)
        )
    }
}
