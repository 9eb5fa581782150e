/*
 * Builds a LiveData that queries one hotel schedule by id on the IO dispatcher, then emits once.
 */
package app.schedule

import androidx.lifecycle.liveData
import app.trip.data.HotelScheduleByIdQuery
import app.ui2.Failure
import app.ui2.SuccessResult
import app.travel.schedule.ScheduleMapper
import com.seldevex.v.ui.edit.vm.HotelViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun HotelScheduleFlow(model: HotelViewModel, hotelId: Long) = liveData {
    model.hotelRepository.run {
        val entity = withContext(Dispatchers.IO) {
            HotelScheduleByIdQuery(this@run, hotelId).run()
        }
        // A null entity becomes Failure; otherwise the entity is mapped to a hotel.
        emit(if (entity == null) Failure() else SuccessResult(ScheduleMapper.toHotel(entity)))
    }
}
