package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import com.seldevex.datasource.local.entities.TripDestinationCity
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel

/**
 * Emits the first TripDestinationCity for the current tripId (or null).
 */
suspend fun LiveDataScope<TripDestinationCity?>.FirstCityFlow(
    viewModel: TravelScheduleViewModel,
    tripId: Long,
) {
    val cities = viewModel.tripRepository.loadCities(tripId)
    // Null is emitted both when loadCities returns null and when it returns an empty list.
    emit(cities?.firstOrNull() as TripDestinationCity?)
}
