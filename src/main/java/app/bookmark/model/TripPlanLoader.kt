package app.bookmark.model

import androidx.lifecycle.LiveDataScope
import app.city.flow.TransformingFlow
import app.flowutil.FlowUtils
import app.travel.schedule.FlowCatchHandler
import app.travel.schedule.LiveDataCollector
import app.trip.data.TripPlanDeleteSync
import com.seldevex.datasource.local.entities.TripPlanEntity
import com.seldevex.v.ui.main.vm.MainViewModel
import kotlinx.coroutines.flow.catch

/**
 * Loads one trip plan through TripPlanDeleteSync, which receives the same plan in two argument
 * slots. Upstream errors go to FlowCatchHandler; exceptions thrown by the collector are not caught
 * by catch.
 */
class TripPlanLoader(
    private val viewModel: MainViewModel,
    private val tripPlan: TripPlanEntity
) {
    suspend fun load(liveDataScope: LiveDataScope<Any?>) {
        FlowUtils.prepare(
            FlowUtils.prepare(
                TransformingFlow(
                    TripPlanDeleteSync(
                        null,
                        tripPlan,
                        viewModel.dateStore.value,
                        tripPlan
                    )
                )
            )
        ).catch(FlowCatchHandler(3, 20, null))
            .collect(TripFlowCollector(LiveDataCollector(liveDataScope, 14), viewModel, 1))
    }
}
