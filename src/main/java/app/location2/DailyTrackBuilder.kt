/*
 * Turns a flat list of location points into track lines, one or more per calendar day. Points are
 * grouped by formatted date and, when simplify is set, densified by inserting points between
 * moderately spaced neighbours. Each day is then cut wherever two consecutive points are more than
 * 500 apart by AppUtils distance. Every piece longer than three points goes to the caller's
 * transform in the same coroutine scope, and the results are flattened in day order.
 */
package app.location2

import app.playservices.AppUtils
import app.textlayout.DateUtils2
import app.textlayout.format
import com.seldevex.datasource.vo.TrackLine
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.CoroutineScope
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

suspend fun CoroutineScope.buildDailyTracks(
    points: List<LocationPoint>,
    simplify: Boolean,
    transform: suspend CoroutineScope.(List<LocationPoint>) -> TrackLine
): List<TrackLine> {
    // 按日期分组
    val grouped = points.groupBy {
        // Keys are formatted date strings, so groupBy keeps days in the order of their first point
        // and keeps points within a day in input order.
        format(it.time, DateUtils2.FORMAT_YMD_A)
    }
    val list = grouped.values.map {
        val list = if (simplify)
            interpolate(it)
        else
            it
        val splits = TrackProcessor.splitByDistance(list, 500.0, PointDistanceFunction.INSTANCE)
        // Pieces of one to three points are dropped before transform is called.
        splits.filter { it.size > 3 }
            .map { transform(it) }
    }.flatten()
    return list
}

private fun interpolate(value: List<LocationPoint>): ArrayList<LocationPoint> {
    val list = ArrayList<LocationPoint>()
    if (value.isNotEmpty()) {
        value.reduce { lastPoint, point ->
            list.add(lastPoint)
            val distance = AppUtils.calculateDistance(lastPoint.latitude, lastPoint.longitude, point.latitude, point.longitude)
            // Only gaps from 50 to 3000 are filled; shorter gaps need nothing and longer ones are
            // left for splitByDistance to cut.
            if (distance in 50f..3000f) {
                val steps = (distance / 50).toInt() + 1
                // 每一步从上一个插值点向目标点前进 0.1
                var lPoint = lastPoint
                // Each pass moves a tenth of the remaining arc toward point, so the inserted
                // points bunch up near lastPoint; e.g. distance 120 gives steps 3 and four passes,
                // covering about 34% of the gap.
                repeat(steps + 1) {
                    //测地线公式
                    val lat1 = Math.toRadians(lPoint.latitude)
                    val lon1 = Math.toRadians(lPoint.longitude)
                    val lat2 = Math.toRadians(point.latitude)
                    val lon2 = Math.toRadians(point.longitude)

                    val cosLat1 = cos(lat1)
                    val cosLat2 = cos(lat2)

                    val latDiff = lat1 - lat2
                    val lonDiff = lon1 - lon2

                    val sinLatDiff = sin(latDiff * 0.5)
                    val sinLonDiff = sin(lonDiff * 0.5)

                    val q = sqrt(sinLatDiff * sinLatDiff + sinLonDiff * sinLonDiff * cosLat1 * cosLat2)
                    val d = 2 * asin(q)

                    lPoint = if (sin(d) < 1e-6) {
                        // 两点几乎重合
                        lPoint
                    } else {
                        val a = sin(d * 0.9) / sin(d)
                        val b = sin(d * 0.1) / sin(d)

                        val x = a * cosLat1 * cos(lon1) + b * cosLat2 * cos(lon2)
                        val y = a * cosLat1 * sin(lon1) + b * cosLat2 * sin(lon2)
                        val z = a * sin(lat1) + b * sin(lat2)

                        val lat = atan2(z, sqrt(x * x + y * y))
                        val lon = atan2(y, x)

                        LocationPoint(
                            latitude = Math.toDegrees(lat),
                            longitude = Math.toDegrees(lon)
                        )
                    }
                    // Every inserted point carries the later of the two neighbours' times.
                    val t = max(lastPoint.time, point.time)
                    lPoint.time = t
                    list.add(lPoint)
                }
            }
            point
        }.also { list.add(it) }

    }
    return list
}
