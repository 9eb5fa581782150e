package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import kotlinx.coroutines.flow.catch

class TripPlanCollectContinuation(
    private val planId: Long,
    private val viewModel: TripPlanViewModel
) {

    /**
     * Suspends while observing the plan. Upstream errors go to FlowCatchHandler.
     */
    suspend fun run(scope: LiveDataScope<Any?>) {
        viewModel.getDestDao().observeTripPlans(planId)
            .catch(FlowCatchHandler(3, 6, null))
            .collect(LiveDataCollector(scope, 4))
    }

}
