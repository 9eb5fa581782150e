/*
 * Computes the tracks' polygon area and total distance concurrently on the given dispatcher. It
 * then packs both, formatted to one decimal, with the counts into a ReportForm.
 */
package app.report

import com.seldevex.datasource.local.entities.ReportForm
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.CoroutineContext

class ReportFormBuilder(
    private val dispatcher: CoroutineContext,
    private val reportId: Int,
    private val pageCount: Int,
    private val dayCount: Int,
    private val timePoints: ArrayList<List<LocationPoint>>,
    private val points: ArrayList<List<LocationPoint>>
) {
    suspend fun build(scope: CoroutineScope): ReportForm {
        // awaitAll fails as soon as either job fails, so an error in the area or the distance
        // stops the whole build.
        val (area, totalDistance) = awaitAll(
            scope.async(dispatcher, block = PolygonAreaSum(null, timePoints) as suspend CoroutineScope.() -> Any?),
            scope.async(dispatcher) { TotalDistanceTask(points)() }
        )
        // Both results arrive as Any, so each is cast to Number before formatting.
        return ReportForm(
            reportId,
            pageCount,
            dayCount.toString(),
            formatDecimal((totalDistance as Number).toDouble(), 1),
            formatDecimal((area as Number).toDouble(), 1)
        )
    }
}
