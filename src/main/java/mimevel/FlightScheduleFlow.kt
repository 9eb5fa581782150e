/*
 * Saves one flight to the schedule. ScheduleMapper turns the ScheduleFlight and flightId into an
 * entity. That entity is passed to all three entity arguments of FlightSyncCoroutine, which runs
 * on the IO dispatcher. Errors are handled by FlowCatchHandler, and LiveDataCollector emits the
 * results into the given LiveData scope.
 */
package mimevel

import app.travel.schedule.catch
import app.travel.schedule.ScheduleMapper
import androidx.lifecycle.LiveDataScope
import com.seldevex.v.ui.details.ScheduleFlight
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel
import app.city.flow.TransformingFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch
import app.trip.data.FlightSyncCoroutine
import app.travel.schedule.FlowCatchHandler
import app.travel.schedule.LiveDataCollector

internal class FlightScheduleFlow(private val viewModel: TravelEditScheduleViewModel,
                                  private val flight: ScheduleFlight, private val flightId: Long,) {
    suspend operator fun invoke(scope: LiveDataScope<Any>) {
        // The repository comes from the view model's poiCache, the same source the hotel and train
        // flows read.
        val repository = viewModel.poiCache.value
        val entity = ScheduleMapper.toFlightEntity(flight, flightId)
        TransformingFlow(FlightSyncCoroutine(null, repository,
            entity, entity, entity)).flowOn(Dispatchers.IO).flowOn(Dispatchers.IO).catch(FlowCatchHandler(3, 11, null)).collect(LiveDataCollector(scope, 10))
    }
}
