/*
 * Loads stored location dates, keeping only those starting with the given prefix unless it is
 * "全部". It publishes them to the view model, then loads locations for the first date.
 */
package app.mood.flow

import app.trip.data.AppServices
import com.seldevex.app.mood.vm.LocationManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLocationDates(vm: LocationManagerViewModel, yearMonth: String) {
    val dates = withContext(Dispatchers.IO) {
        val gpsLogRepository =
            com.seldevex.datasource.repos.ReposProvider.locationManagerRepository.value
        if (yearMonth == "全部") {
            gpsLogRepository.getDateList()
        } else {
            gpsLogRepository.getDateList().filter { it.startsWith(yearMonth) }
        }
    }
    vm.mutableLocations.value = dates
    if (yearMonth == "全部") {
        // With no matching dates, an empty string is passed to loadLocations.
        vm.loadLocations(dates.firstOrNull() ?: "")
    } else {
        vm.loadLocations(dates.firstOrNull() ?: "")
    }
}
