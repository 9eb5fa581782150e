/*
 * Saves one flight, train or hotel schedule item for a trip. The item is chosen by its runtime
 * type, mapped to an entity by ScheduleMapper, then wrapped in the matching repository flow. The
 * chosen flow runs on Dispatchers.IO, its results are collected into the caller's LiveDataScope,
 * and errors are routed to a FlowCatchHandler.
 */
package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import app.city.flow.TransformingFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.trip.data.FlightScheduleDeleteFlow
import app.trip.data.HotelScheduleDeleteFlow
import app.trip.data.ScheduleTrainSyncFlow
import com.seldevex.v.ui.details.FeedItemBean
import com.seldevex.v.ui.details.ScheduleFlight
import com.seldevex.v.ui.details.ScheduleHotel
import com.seldevex.v.ui.details.ScheduleTrain
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel

class ScheduleItemSaveFlow(
    private val item: FeedItemBean,
    private val model: TravelScheduleViewModel,
    private val tripId: Long
) {
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        val repository = model.tripRepository
        // item must be a ScheduleFlight, ScheduleTrain or ScheduleHotel. Any other FeedItemBean
        // reaches the else branch, and the cast there throws ClassCastException before any flow is
        // built.
        val h = when (item) {
            is ScheduleFlight -> {
                // The mapper attaches tripId to the entity, and each flow receives the same entity
                // object twice along with the repository.
                val entity = ScheduleMapper.toFlightEntity(item, tripId)
                TransformingFlow(FlightScheduleDeleteFlow(null, entity, repository, entity)).flowOn(Dispatchers.IO).flowOn(Dispatchers.IO)
            }

            is ScheduleTrain -> {
                val entity = ScheduleMapper.toTrainEntity(item, tripId)
                TransformingFlow(ScheduleTrainSyncFlow(null, entity, repository, entity)).flowOn(Dispatchers.IO).flowOn(Dispatchers.IO)
            }

            else -> {
                val entity = ScheduleMapper.toHotelEntity(item as ScheduleHotel, tripId)
                TransformingFlow(HotelScheduleDeleteFlow(null, entity, repository, entity)).flowOn(Dispatchers.IO).flowOn(Dispatchers.IO)
            }
        }
        // Collects the save result into the live data scope
        h.catch(FlowCatchHandler(3, 1, null)).collect(LiveDataCollector(scope, 0))
    }

}
