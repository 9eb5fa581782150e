/*
 * Gathers the report figures by running four repository queries in parallel on the given
 * dispatcher and splitting the points into tracks. ReportFormBuilder then computes area and
 * distance on Dispatchers.Default.
 */
package app.report

import app.location2.TrackProcessor
import com.seldevex.datasource.local.entities.ReportForm
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class ReportFormLoader(private val context: CoroutineDispatcher, private val repository: ReportRepository) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load(scope: CoroutineScope): ReportForm {
        // The four results come back in the order of the async calls, so the destructured names
        // depend on that order.
        val (
            cityCount,
            addressCount,
            dayCount,
            points,
        ) = awaitAll(
            scope.async(context) { CityCountTask(repository).invoke() },
            scope.async(context) { AddressCountTask(repository).invoke() },
            scope.async(context) { DayCountTask(repository).invoke() },
            scope.async(context) { LocationCountTask(repository).invoke() },
        )
        // Splits the points into tracks wherever two neighbours are more than 500 apart
        val tracks = TrackProcessor.splitByDistance(points as List<LocationPoint>, 500.0, PointDistance)
        // The city count goes in as reportId and the address count as pageCount, and one track
        // list serves both the area and the distance.
        val builder = ReportFormBuilder(
            dispatcher = Dispatchers.Default,
            reportId = (cityCount as Number).toInt(),
            pageCount = (addressCount as Number).toInt(),
            dayCount = (dayCount as Number).toInt(),
            timePoints = tracks,
            points = tracks,
        )
        return coroutineScope { builder.build(this) }
    }
}
