/*
 * Suspends until the pager finishes an animated scroll to the given page.
 */
package app.mood.ui2

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPage(pagerState: PagerState, page:Int) {
    pagerState.animateScrollToPage(page)
}
