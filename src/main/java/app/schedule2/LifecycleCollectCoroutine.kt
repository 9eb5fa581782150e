/*
 * Ties schedule-list collection to a lifecycle. Each time the lifecycle reaches the minimum state,
 * the first step starts collecting again, and it cancels collection when the lifecycle drops below
 * that state. The shared job reference is passed to a cancel step after that.
 */
package app.schedule2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.city.flow.TransformingFlow
import com.seldevex.v.ui.schedule.FragmentScheduleList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Collects [flow] while the lifecycle is at least [minState], then cancels the job held in [jobRef].
 */
class LifecycleCollectCoroutine(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val flow: TransformingFlow,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scheduleList: FragmentScheduleList,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        lifecycle.repeatOnLifecycle(minState, ScheduleFlowCollector(flow, scheduleList))
        // Reached only after the previous repeatOnLifecycle call returns, and that happens once
        // the lifecycle is destroyed.
        lifecycle.repeatOnLifecycle(Lifecycle.State.DESTROYED, JobCancelCoroutine(jobRef))
    }
}
