package app.schedule

import app.backup.ScheduleRepository
import app.travel.schedule.ScheduleMapper
import com.seldevex.v.ui.details.ScheduleHotel
import com.seldevex.v.ui.edit.models.TravelEditScheduleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the chosen [hotel] in the trip [tripId]'s schedule (the hotel search sheet's pick); true
 * once the row is written.
 */
suspend fun loadHotelSchedule(viewModel: TravelEditScheduleViewModel, hotel: ScheduleHotel, tripId: Long): Boolean =
    withContext(Dispatchers.IO) {
        ScheduleRepository().saveHotel(ScheduleMapper.toHotelEntity(hotel, tripId)) > 0
    }
