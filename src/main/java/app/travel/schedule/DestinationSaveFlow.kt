/*
 * Builds a ScheduleDestEntity from one ScheduleDestination for the given trip and pushes it
 * through ScheduleDestSyncFlow, wrapped in a TransformingFlow. The flow's results are collected
 * into the LiveDataScope passed to invoke, and upstream errors go to a FlowCatchHandler instead of
 * escaping the coroutine. Construct it with the view model, destination and trip id, then call
 * invoke from a LiveData builder.
 */
package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import app.city.flow.TransformingFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.trip.data.ScheduleDestSyncFlow
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.v.ui.details.ScheduleDestination
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel

class DestinationSaveFlow(
    private val model: TravelScheduleViewModel,
    private val destination : ScheduleDestination,
    private val tripId: Long
) {
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        val repository = model.tripRepository
        // The destination's fields are copied one for one, except that tripId is stored as tipsId,
        // day is narrowed with toInt(), and longLat is stored as its toString() form.
        val entity = ScheduleDestEntity(
                    contentId = destination.id,
                    tipsId = tripId,
                    day = destination.day.toInt(),
                    address = destination.address,
                    addressByLocation = destination.addressByLocation,
                    startDate = destination.startDate,
                    startTime = destination.startTime,
                    endTime = destination.endTime,
                    longLat = destination.longLat.toString(),
                    price = destination.price,
                    sort = destination.sort,
                    cover = destination.cover,
                    city = destination.city,
                    createTime = destination.createTime,
                    todoCount = destination.todoCount,
                    poiId = destination.poiId,
                    cityCode = destination.cityCode,
                )
        // flowOn moves the upstream sync work onto Dispatchers.IO, while collection stays in the
        // caller's context.
        val j = TransformingFlow(ScheduleDestSyncFlow(null, entity, repository, entity)).flowOn(Dispatchers.IO).flowOn(Dispatchers.IO)
        // Collects the save result into the live data scope
        j.catch(FlowCatchHandler(3, 2, null)).collect(LiveDataCollector(scope, 1))
    }

}
