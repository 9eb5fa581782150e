/*
 * Collects the given flow through TipsCountCollector each time the lifecycle reaches minState,
 * stopping collection when it drops below, and this first call suspends until the lifecycle is
 * destroyed. The shared collector job reference goes to CancelStatsJob only after that first block
 * returns.
 */
package app.home.tips

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.seldevex.v.ui.main.FragmentTripTipsHome
import kotlinx.coroutines.CoroutineScope

class TripTipsLifecycleCollector(
    private val lifecycle: androidx.lifecycle.Lifecycle,
    private val minState: androidx.lifecycle.Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.Flow<*>,
    private val collector: kotlin.jvm.internal.Ref.ObjectRef<kotlinx.coroutines.Job?>,
    private val home: FragmentTripTipsHome
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        lifecycle.repeatOnLifecycle(minState) {
            TipsCountCollector(flow = flow, home = home)(this)
        }
        lifecycle.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
            CancelStatsJob(jobRef = collector)(this)
        }
    }
}
