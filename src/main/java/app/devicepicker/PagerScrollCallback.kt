/*
 * Scrolls the pager to the given page in a new coroutine on each call, animating when variant is 0
 * and jumping otherwise.
 */
package app.devicepicker

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollCallback(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val variant: Int,
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        scope.launch {
            if (variant == 0) pagerState.animateScrollToPage(page) else pagerState.scrollToPage(page)
        }
    }
}
