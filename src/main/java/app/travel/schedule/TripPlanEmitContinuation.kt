/*
 * Loads a plan with its tips on the IO dispatcher through TripPlanQueryContinuation and emits only
 * the unwrapped plan to the LiveData scope.
 */
package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import app.trip.net.ApiSuccess
import app.trip.net.isSuccess
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TripPlanEmitContinuation(
    private val planId: Long,
    private val viewModel: TripPlanViewModel
) {

    suspend fun run(scope: LiveDataScope<Any?>) {
        val result = withContext(Dispatchers.IO) {
            TripPlanQueryContinuation(planId, viewModel).run(this)
        }
        // A failure or error result is dropped, so nothing is emitted for it.
        if (result.isSuccess()) {
            scope.emit((result as ApiSuccess<*>).value)
        }
    }

}
