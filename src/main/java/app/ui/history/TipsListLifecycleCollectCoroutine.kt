/*
 * Ties collection of the tips list flow to a lifecycle. While the lifecycle is at least
 * repeatState, TipsListCollectBlock collects the flow. Collection restarts each time that state is
 * entered again and is cancelled when the state drops below it.
 */
package app.ui.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import com.seldevex.v.ui.plan.TripTipsHistoryListActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class TipsListLifecycleCollectCoroutine(
    private val lifecycle: Lifecycle,
    private val repeatState: Lifecycle.State,
    private val collectTask: Flow<*>,
    private val guard: Ref.ObjectRef<Job?>,
    private val activity: TripTipsHistoryListActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collect the task while the lifecycle is at least in repeatState
        lifecycle.repeatOnLifecycle(repeatState, TipsListCollectBlock(collectTask, activity))
        // The previous repeatOnLifecycle call returns only once the lifecycle is destroyed, so
        // this line is reached only after that.
        lifecycle.repeatOnLifecycle(Lifecycle.State.DESTROYED, TipsListJobCancelBlock(guard))
    }
}
