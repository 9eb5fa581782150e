package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.repos.TripPlanRepository
import com.seldevex.datasource.repos.TripTipsRepository
import com.seldevex.datasource.repos.getTipsByTripIdFlow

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
            TripPlanRepository().findTripPlan(tripId, false)
                .catch(FlowCatchHandler(3, 3, null))
                .collect(TripPlanCollector(LiveDataCollector(scope, 2), viewModel))
            return
        }
        // -1 means there is no plan, and nothing is emitted. Any other value, including 0, is
        // observed.
        if (planId == -1L) {
            return
        }
        // A guide without a plan: its places, as the feed of the page.
        val flow = flow<ApiResult<List<ScheduleDestEntity>>> { TripTipsRepository().getTipsByTripIdFlow(this, planId, planId) }
            .catch(FlowCatchHandler(3, 4, null))
            .map { viewModel.buildFeedItems(if (it is ApiSuccess) it.data else emptyList(), null) }
        flow.collect(LiveDataCollector(scope, 3))
    }

}
