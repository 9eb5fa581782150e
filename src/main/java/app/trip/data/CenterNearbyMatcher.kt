/*
 * Builds one cluster per place center and fills it with nearby location logs. Centers and the
 * day's logs load at the same time on the dispatcher, then every log is tested against every
 * center, so one log can join several clusters.
 */
package app.trip.data

import app.playservices.AppUtils
import app.entity.LocationLogEntity
import app.location.CenterPoint
import app.location.Cluster2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.CoroutineContext

/**
 * 并行加载中心点和当天的位置记录，把与中心点距离小于 150 的记录归入对应的聚类。
 */
suspend fun matchCentersNearby(
    scope: CoroutineScope,
    dispatcher: CoroutineContext,
    repository: ImageRepository2,
    startTime: Long,
    endTime: Long,
): List<Cluster2> {
    val centersDeferred = scope.async(dispatcher) { loadPlaceGroups(repository, startTime) }
    val locationsDeferred = scope.async(dispatcher) { fetchDateRange(repository, endTime) }

    // awaitAll returns results in argument order: index 0 holds the centers and index 1 the logs.
    val results = awaitAll(centersDeferred, locationsDeferred)
    val allCenters = results[0] as List<CenterPoint>
    val locationLogs = results[1] as List<LocationLogEntity>

    val result = mutableListOf<Cluster2>()
    // No centers give an empty list, and a center with no nearby logs still gets an empty cluster.
    for (center in allCenters) {
        val cluster = Cluster2(center)
        val pathPoints = cluster.points
        result.add(cluster)
        for (log in locationLogs) {
            // The distance is truncated before the comparison: 149.9 becomes 149 and matches,
            // while 150.4 becomes 150 and does not.
            if (AppUtils.calculateDistance(log.latitude, log.longitude, center.latitude, center.longitude).toInt() < 150) {
                if (!pathPoints.contains(log)) pathPoints.add(log)
            }
        }
    }
    return result
}
