package app.devicepicker

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tab click handler of the mood diary's pager card (MoodDiaryScreens, TabRowContent): a tapped tab
 * scrolls the pager to its page. Written from its callers; kind 1 is the only one they build.
 */
class PagerScrollAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val kind: Int,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        scope.launch { pagerState.animateScrollToPage(page) }
    }
}
