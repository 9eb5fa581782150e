package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import kotlinx.coroutines.flow.catch

class TripPlanFlowContinuation(
    private val tripId: Long,
    private val viewModel: TripPlanViewModel,
    private val planId: Long
) {

    /**
     * Suspends while collecting. When tripId is above zero, planId is ignored.
     */
    suspend fun run(scope: LiveDataScope<Any?>) {
        // A known trip is observed directly; otherwise fall back to the plan, if any
        if (tripId > 0L) {
            viewModel.tripRepository.observeTrip(tripId, false)
                .catch(FlowCatchHandler(3, 3, null))
                .collect(TripPlanCollector(LiveDataCollector(scope, 2), viewModel))
            return
        }
        // -1 means there is no plan, and nothing is emitted. Any other value, including 0, is
        // observed.
        if (planId == -1L) {
            return
        }
        val flow = PlanDetailsFlow(
            viewModel.getDestDao().observeTripPlans(planId).catch(FlowCatchHandler(3, 4, null)),
            viewModel,
            null,
            0
        )
        flow.collect(LiveDataCollector(scope, 3))
    }

}
