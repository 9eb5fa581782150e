/*
 * Does the same lifecycle-bound collection as HomeTipsLifecycleCollector, but with an inline
 * block, and builds TipsListCollector with 1 instead of 2. The first repeatOnLifecycle suspends
 * until the lifecycle is destroyed, so cancelling the Job in jobRef happens only afterwards.
 */
package app.home.tips

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.seldevex.v.ui.main.FragmentTripTipsHome
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

internal class TipsLifecycleCollector(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val flow: Flow<*>,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val home: FragmentTripTipsHome
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle.repeatOnLifecycle(minState) { flow.collect(TipsListCollector(home, 1)) }
        lifecycle.repeatOnLifecycle(Lifecycle.State.DESTROYED) { jobRef.element?.cancel() }
    }
}
