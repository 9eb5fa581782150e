/*
 * Returns the months held by the shared location date repository.
 */
package app.mood.flow

import app.trip.data.AppServices

suspend fun fetchLocationDates(): List<String> {
    val repository =
        AppServices.locationDateRepository.value
    return repository.getMonths()
}
