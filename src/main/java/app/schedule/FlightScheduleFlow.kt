/*
 * Builds a LiveData that loads one flight schedule by id on the IO dispatcher and emits a single
 * result. The repository is passed to the loader as the receiver of run.
 */
package app.schedule

import androidx.lifecycle.liveData
import app.trip.data.ScheduleFlightLoader
import app.ui2.Failure
import app.ui2.SuccessResult
import app.travel.schedule.ScheduleMapper
import com.seldevex.v.ui.edit.vm.FlightViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun FlightScheduleFlow(model: FlightViewModel, scheduleId: Long) = liveData {
    model.flightRepository.run {
        val entity = withContext(Dispatchers.IO) {
            ScheduleFlightLoader(this@run, scheduleId).run()
        }
        // A null entity becomes Failure; otherwise the entity is mapped to a flight.
        emit(if (entity == null) Failure() else SuccessResult(ScheduleMapper.toFlight(entity)))
    }
}
