/*
 * Collects the given flow and passes each value to a TipsHistoryCollector built for the activity
 * with id 1.
 */
package app.ui.history

import kotlinx.coroutines.flow.Flow
import com.seldevex.v.ui.plan.TripTipsHistoryListActivity
import kotlinx.coroutines.CoroutineScope

internal class TipsListCollectBlock(
    private val collectTask: Flow<*>,
    private val activity: TripTipsHistoryListActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This call suspends the coroutine until the flow ends or the coroutine is cancelled.
        collectTask.collect(TipsHistoryCollector(activity, 1))
    }
}
