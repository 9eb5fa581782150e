/*
 * Collects the given flow and passes each value to a TipsHistoryCollector built for the activity
 * with id 0.
 */
package app.ui.history

import com.seldevex.v.ui.plan.TripTipsHistoryListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class TipsFlowCollectBlock(
    private val collectFlow: Flow<*>,
    private val activity: TripTipsHistoryListActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the calling coroutine is cancelled.
        collectFlow.collect(TipsHistoryCollector(activity, 0))
    }
}
