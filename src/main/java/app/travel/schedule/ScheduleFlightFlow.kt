/*
 * Loads the trip's schedule flight on the IO dispatcher and emits it mapped, or null when none is
 * stored.
 */
package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import com.seldevex.v.ui.details.ScheduleFlight
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel

/**
 * Emits the ScheduleFlight for the current tripId (or null).
 */
suspend fun LiveDataScope<ScheduleFlight?>.ScheduleFlightFlow(
    viewModel: TravelScheduleViewModel,
    tripId: Long,
) {
    val entity = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        viewModel.tripRepository.getScheduleFlight(tripId)
    }
    // Mapping is skipped for a missing entity, so null goes straight to observers.
    val sf = entity?.let { ScheduleMapper.toFlight(it) }
    emit(sf)
}
