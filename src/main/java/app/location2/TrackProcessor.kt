/*
 * Cuts point lists into segments at large gaps and turns each segment into a smoothed, simplified
 * polyline with an optional colour gradient. groupTracks is the entry point: it runs
 * buildDailyTracks on the Default dispatcher and supplies smoothPoints as the per-segment
 * transform, packing each result into a TrackLine. smoothPoints averages neighbours in place and
 * reduces the list with the shared DouglasPeucker instance. When asked, it also spreads the colour
 * ramp across the surviving points.
 */
package app.location2

import app.playservices.AppUtils
import androidx.core.graphics.alpha
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import com.seldevex.datasource.vo.TrackLine
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TrackProcessor {
    /**
     * Built on first use without synchronisation and then reused for every call.
     */
    private val simplifierLazy = lazy(LazyThreadSafetyMode.NONE) {
        DouglasPeucker()
    }
    private val simplifier by simplifierLazy

    fun splitByDistance(
        trajectoryList: List<LocationPoint>,
        d: Double,
        function: Function2<LocationPoint, LocationPoint, Number>
    ): ArrayList<List<LocationPoint>> {
        // Each point goes into the current segment, and a gap larger than d closes that segment
        // after its start point; with d 500 and gaps 100, 600, 100 the result is [p0,p1] and
        // [p2,p3]. Lists of zero or one point give no segments.
        var tempList = mutableListOf<LocationPoint>()
        val result = ArrayList<List<LocationPoint>>()
        val size = trajectoryList.size - 1
        for (i in 0 until size) {
            val startPoint = trajectoryList[i]
            val endPoint = trajectoryList[i + 1]
            val distance = function.invoke(startPoint, endPoint)
            if (distance.toFloat() <= d) {
                tempList.add(startPoint)
            } else {
                tempList.add(startPoint)
                result.add(tempList)
                tempList = mutableListOf()
            }
        }
        if (size > 0) {
            tempList.add(trajectoryList.last())
            result.add(tempList)
        }
        return result
    }

    fun splitTrajectory(points: List<LocationPoint>): ArrayList<List<LocationPoint>> {
        return splitByDistance(points, 500.0) { point, nextPoint ->
            AppUtils.calculateDistance(point.latitude, point.longitude, nextPoint.latitude, nextPoint.longitude)
        }
    }

    fun smoothPoints(points: List<LocationPoint>, z: Boolean): Pair<List<LocationPoint>, List<Int>> {
        // The copy is a new list but holds the same point objects, so the coordinates written
        // below change the caller's points.
        val list = points.toMutableList()
        if (list.isEmpty()) return emptyList<LocationPoint>() to emptyList<Int>()
        val tempList = mutableListOf<LocationPoint>()
        // 保留首尾
        tempList.add(list.first())

        val size = list.size - 1
        for (i in 1 until size) {
            // list[i - 1] was already overwritten in the previous pass, so each average uses the
            // smoothed predecessor with the raw current and next points.
            val lastLon = list[i - 1]
            val pointLon = list[i]
            val nextLon = list[i + 1]

            val smoothedLat = lastLon.latitude * 0.3 + pointLon.latitude * 0.4 + nextLon.latitude * 0.3
            val smoothedLon = lastLon.longitude * 0.3 + pointLon.longitude * 0.4 + nextLon.longitude * 0.3

            pointLon.latitude = smoothedLat
            pointLon.longitude = smoothedLon
            tempList.add(pointLon)
        }

        // 保留首尾
        tempList.add(list.last())
        val simplifiedPoints = simplifier.reduce(tempList, 0.000001) as List<LocationPoint>
        val size1 = simplifiedPoints.size
        val gradientColor = if (z) {
            val colors = LocationCache.colorRamp.value
            val sizeColor = colors.size - 1
            // Integer division: 10 points and 3 ramp colours give sizeColor 2 and sizeP 5, so each
            // of the 2 blends yields 6 colours, 12 in all.
            val sizeP = size1 / sizeColor
            (0 until sizeColor).flatMap { colorIndex ->
                val colorP = colors[colorIndex]
                val endColorIndex = colorIndex + 1
                (0..sizeP).map { index ->
                    val progress = index.toFloat() / sizeP
                    val alpha =
                        (colorP.alpha.toFloat() * (1 - progress) + colors[endColorIndex].alpha.toFloat() * progress).toInt()
                    val red =
                        (colorP.red.toFloat() * (1 - progress) + colors[endColorIndex].red.toFloat() * progress).toInt()
                    val green =
                        (colorP.green.toFloat() * (1 - progress) + colors[endColorIndex].green.toFloat() * progress).toInt()
                    val blue =
                        (colorP.blue.toFloat() * (1 - progress) + colors[endColorIndex].blue.toFloat() * progress).toInt()
                    // Channels are packed as ARGB into one Int.
                    val color = (alpha shl 24) or (red shl 16) or (green shl 8) or blue
                    color
                }
            }
        } else emptyList()
        return simplifiedPoints to gradientColor
    }

    suspend fun groupTracks(
        list: List<LocationPoint>,
        isSync: Boolean,
        isSimplify: Boolean
    ): List<TrackLine> {
        val CacheTrackAdapter: suspend CoroutineScope.(List<LocationPoint>) -> TrackLine = { smoothPoints(it, isSync).let { (p, c) -> TrackLine(c, p) } }
        val map = withContext(Dispatchers.Default) {
            buildDailyTracks(list, isSimplify, CacheTrackAdapter)
        }.filter { it.points.isNotEmpty() }
        return map
    }
}
