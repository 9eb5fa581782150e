/*
 * Streams the stored destination entries of a plan into a LiveData scope. The repository writes
 * into the flow builder's collector, thrown errors go to a catch handler, and each emitted result
 * is handed to a LiveData collector.
 */
package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import com.seldevex.v.ui.details.vm.TripPlanViewModel
import kotlinx.coroutines.flow.flow
import app.trip.net.ApiResult
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.repos.TripTipsRepository
import com.seldevex.datasource.repos.getTipsByTripIdFlow

class TripPlanCollectContinuation(
    private val planId: Long,
    private val viewModel: TripPlanViewModel
) {

    suspend fun run(scope: LiveDataScope<Any?>) {
        // The same planId is passed for both id arguments of getTipsByTripIdFlow.
        flow<ApiResult<List<ScheduleDestEntity>>> { TripTipsRepository().getTipsByTripIdFlow(this, planId, planId) }
            .catch(FlowCatchHandler(3, 6, null))
            .collect(LiveDataCollector(scope, 4))
    }

}
