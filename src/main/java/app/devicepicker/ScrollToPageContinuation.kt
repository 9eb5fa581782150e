/*
 * A suspend function object that, when invoked, jumps the given pager straight to its fixed page
 * with scrollToPage, without animation.
 */
package app.devicepicker

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToPageContinuation(
    private val pagerState: PagerState,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(page)
    }
}
