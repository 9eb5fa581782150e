/*
 * Builds a ReportDataInfo for a set of location records by running the duration sum and the
 * place-text block concurrently in the caller's scope, then counting distinct addresses as cities.
 */
package app.trip.data

import app.entity.LocationLogEntity as LocationRecord
import app.trip.model.ReportDataInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class TripStatsCoroutine(
    private val items: Iterable<LocationRecord>,
    private val transform: suspend (CoroutineScope, Iterable<Any?>) -> Any?
) {
    suspend operator fun invoke(scope: CoroutineScope): ReportDataInfo {
        val totalDuration = scope.async { (SumDurationCoroutine(items, null) as suspend (CoroutineScope) -> Any?).invoke(this) as Long }
        val places = scope.async { CollectItemsCoroutine(transform, items).invoke(this) }
        val durationMs = totalDuration.await()
        // The transform block must return a String, or this cast throws ClassCastException.
        val placesText = places.await() as String
        return ReportDataInfo(
            totalCities = items.groupBy { it.address }.size,
            totalPlaces = placesText,
            totalDurationMs = durationMs,
            resultCode = 0L,
            resultMessage = null
        )
    }
}
