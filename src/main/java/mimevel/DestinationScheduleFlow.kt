/*
 * Converts the edited destination list into database entities and saves them through a flow whose
 * results are emitted into a LiveData scope. Each ScheduleDestination becomes one
 * ScheduleDestEntity stamped with the trip and schedule ids. The entity list is then handed to
 * ScheduleDestSaveFlow, which runs on the IO dispatcher. Failures go to FlowCatchHandler, and
 * LiveDataCollector forwards what the flow produces.
 */
package mimevel

import app.travel.schedule.catch
import androidx.lifecycle.LiveDataScope
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel
import app.city.flow.TransformingFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch
import app.trip.data.ScheduleDestSaveFlow
import app.travel.schedule.FlowCatchHandler
import app.travel.schedule.LiveDataCollector

internal class DestinationScheduleFlow(private val viewModel: TravelEditScheduleViewModel,
                                       private val destinations: ArrayList<ScheduleDestination>,
                                       private val scheduleId: Int, private val tripId: Long,) {
    suspend operator fun invoke(scope: LiveDataScope<Any>) {
        val repository = viewModel.scheduleDates.value
        // Entities keep the order of the input list. An empty destination list gives an empty
        // entity list, which is still passed to the save flow.
        val entities = destinations.mapIndexed { _, destination ->
            val entity = ScheduleDestEntity(0L, tripId, scheduleId, destination.address,
                destination.addressByLocation, destination.startDate, destination.startTime,
                destination.endTime, destination.longLat.toString(), destination.price, destination.cover,
                destination.city, destination.createTime, destination.todoCount, destination.poiId,
                destination.cityCode, destination.sort,
            )
            // keep the link to an already saved destination
            if (destination.id > 0L) {
                // A destination whose id is 0 or negative leaves contentId at whatever the entity
                // constructor sets.
                entity.contentId = destination.id
            }
            entity
        }.toMutableList()
        // flowOn moves the upstream save work onto the IO dispatcher, while collect still runs in
        // the caller's context, which is the LiveData scope.
        TransformingFlow(ScheduleDestSaveFlow(null, repository,
            entities, entities, entities,
        )).flowOn(Dispatchers.IO).catch(FlowCatchHandler(3, 10, null)).collect(LiveDataCollector(scope, 9))
    }
}
