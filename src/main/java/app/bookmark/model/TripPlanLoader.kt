/*
 * Runs tripPlanDeleteSync for one trip plan on Dispatchers.IO. It passes the same TripPlanEntity
 * as first and third argument, together with a new TripRepository. Results go to TripFlowCollector
 * wrapped around a LiveDataCollector, and FlowCatchHandler(3, 20, null) handles upstream errors.
 */
package app.bookmark.model

import app.travel.schedule.catch
import androidx.lifecycle.LiveDataScope
import app.city.flow.TransformingFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.travel.schedule.FlowCatchHandler
import app.travel.schedule.LiveDataCollector
import app.trip.data.tripPlanDeleteSync
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.v.ui.main.vm.MainViewModel
import kotlinx.coroutines.flow.catch

class TripPlanLoader(
    private val viewModel: MainViewModel,
    private val tripPlan: TripPlanEntity
) {
    suspend fun load(liveDataScope: LiveDataScope<Any?>) {
        tripPlanDeleteSync(
                        tripPlan,
                        app.trip.data.TripRepository(),
                        tripPlan
                ).flowOn(Dispatchers.IO).flowOn(Dispatchers.IO).catch(FlowCatchHandler(3, 20, null))
            .collect(TripFlowCollector(LiveDataCollector(liveDataScope, 14), viewModel, 1))
    }
}
