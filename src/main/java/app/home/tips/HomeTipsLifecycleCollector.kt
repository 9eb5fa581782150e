/*
 * Collects the flow into the tips fragment, through TipsCountCollector, each time the lifecycle
 * reaches minState. repeatOnLifecycle suspends until the lifecycle is destroyed, so the second
 * call, which cancels the Job held in jobRef, starts only after that.
 */
package app.home.tips

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.seldevex.v.ui.main.FragmentTripTipsHome
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

internal class HomeTipsLifecycleCollector(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val flow: Flow<*>,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val home: FragmentTripTipsHome
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle.repeatOnLifecycle(minState, TipsCountCollector(flow, home))
        lifecycle.repeatOnLifecycle(Lifecycle.State.DESTROYED) { jobRef.element?.cancel() }
    }
}
