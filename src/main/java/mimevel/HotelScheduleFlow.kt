/*
 * Saves one hotel to the schedule. ScheduleMapper converts the ScheduleHotel and hotelId into an
 * entity. That single entity fills all three entity arguments of HotelSyncCoroutine, which runs on
 * the IO dispatcher. Errors are handled by FlowCatchHandler, and LiveDataCollector emits the
 * results into the LiveData scope.
 */
package mimevel

import app.travel.schedule.catch
import app.travel.schedule.ScheduleMapper
import androidx.lifecycle.LiveDataScope
import com.seldevex.v.ui.details.ScheduleHotel
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel
import app.city.flow.TransformingFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch
import app.trip.data.HotelSyncCoroutine
import app.travel.schedule.FlowCatchHandler
import app.travel.schedule.LiveDataCollector

internal class HotelScheduleFlow(private val viewModel: TravelEditScheduleViewModel,
                                 private val hotel: ScheduleHotel, private val hotelId: Long,) {
    suspend operator fun invoke(scope: LiveDataScope<Any>) {
        val repository = viewModel.poiCache.value
        val entity = ScheduleMapper.toHotelEntity(hotel, hotelId)
        // Apart from the mapper and sync class, this pipeline differs from the flight and train
        // flows only in the codes passed to FlowCatchHandler and LiveDataCollector.
        TransformingFlow(HotelSyncCoroutine(null, repository,
            entity, entity, entity,
        )).flowOn(Dispatchers.IO).flowOn(Dispatchers.IO).catch(FlowCatchHandler(3, 9, null)).collect(LiveDataCollector(scope, 8))
    }
}
