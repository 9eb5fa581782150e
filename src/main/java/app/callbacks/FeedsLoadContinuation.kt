/*
 * Suspends the caller while the feeds fragment runs loadFeeds off the main thread, and resumes it
 * once that call returns.
 */
package app.callbacks

import com.seldevex.v.ui.details.TripTipsFeedsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FeedsLoadContinuation(
    private val fragment: TripTipsFeedsFragment
) {
    suspend fun run() {
        // 切换到后台调度器执行加载
        withContext(Dispatchers.Default) {
            fragment.loadFeeds()
        }
    }
}
