package app.ui.cell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.collectors.HotCityListCollector
import app.city.flow.TransformingFlow
import com.seldevex.v.ui.city.HotCityFragment
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * Coroutine body for HotCityFragment: collects the flow while the lifecycle is
 * at least [state], then cancels the held job.
 */
class HotCityLifecycleLauncher(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val flow: TransformingFlow,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val fragment: HotCityFragment
) {
    suspend fun run() {
        // Suspends until the lifecycle is destroyed, restarting collection each time it reaches
        // state and cancelling it when it drops below.
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(HotCityListCollector(fragment))
        }
        lifecycle.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
            // A null job leaves nothing to cancel.
            jobRef.element?.cancel()
        }
    }
}
