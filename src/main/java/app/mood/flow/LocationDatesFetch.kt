package app.mood.flow

import app.trip.data.AppServices

suspend fun fetchLocationDates(): List<GpsLogDate> {
    val repository =
        AppServices.locationDates.value
    // No withContext here; the caller chooses the dispatcher.
    return repository.getMonths()
}
