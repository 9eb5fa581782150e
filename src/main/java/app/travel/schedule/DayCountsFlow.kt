/*
 * Reads the trip twice on the IO dispatcher, once as a list and once as a single record, then
 * emits a pair holding the current city name and the day numbers.
 */
package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel

/**
 * Emits a Pair of (city name, dayList (1..days)) for the trip.
 */
suspend fun LiveDataScope<Pair<String, List<Int>>>.DayCountsFlow(
    viewModel: TravelScheduleViewModel,
    tripId: Long,
) {
    val repo = viewModel.scheduleRepository
    val tripsFlow = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        repo.getTripsWithDestinationAwait(tripId)
    }
    val withCities = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        repo.getTripWithDestinationAwait(tripId)
    }
    var day = withCities?.tripTips?.days ?: 0
    // A non-empty list result wins: its first entry's days replace the value from the single
    // lookup, which falls back to 0.
    if (tripsFlow.isNotEmpty()) {
        day = tripsFlow.first().tripTips.days
    }
    // The city starts as an empty string and is replaced only when a city name is found.
    var currentCity = withCities?.destinationCity?.firstOrNull()?.cityName ?: ""
    if (tripsFlow.isNotEmpty()) {
        currentCity = tripsFlow.first().destinationCity.firstOrNull()?.cityName ?: currentCity
    }
    val count = day
    val list = mutableListOf<Int>()
    // For 3 days the list becomes [1, 2, 3]; a count of zero or less gives an empty list.
    for (i in 0 until count) {
        list += (i + 1)
    }
    emit(Pair(currentCity, list))
}
