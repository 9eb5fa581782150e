package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import com.seldevex.android.base.data.City
import com.seldevex.datasource.local.entities.TripDestinationCity
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel

/**
 * Emits the trip's destination cities as a `List<City>` (cityCode + cityName),
 * or null when no cities are available.
 */
suspend fun LiveDataScope<List<City>?>.CityListFlow(
    viewModel: TravelScheduleViewModel,
    tripId: Long,
) {
    @Suppress("UNCHECKED_CAST")
    val src = viewModel.tripRepository.loadCities(tripId) as List<TripDestinationCity>?

    // A null source emits null; an empty source emits an empty list, not null.
    val result = src?.map { dst ->
        City(dst.cityCode, dst.cityName)
    }?.toMutableList()

    emit(result)
}
