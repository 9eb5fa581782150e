package app.location2

import app.location.LocationPoint2
import app.playservices.AppUtils
import com.seldevex.map.core.LocationPoint
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** Track arithmetic over point lists: path lengths, total distances and centre points. */
object TrackMath {

    /** Length in metres of the path through [points] in list order; fewer than two points give 0. */
    @JvmStatic
    fun pathLength(points: List<LocationPoint2>): Float {
        var total = 0f
        for (i in 0 until points.size - 1) {
            val a = points[i]
            val b = points[i + 1]
            total += AppUtils.calculateDistance(a.latitude, a.longitude, b.latitude, b.longitude)
        }
        return total
    }

    /** Summed path length of all [tracks], in kilometres. */
    @JvmStatic
    fun totalDistanceKm(tracks: List<List<LocationPoint>>): Double {
        var metres = 0.0
        for (track in tracks) {
            for (i in 0 until track.size - 1) {
                val a = track[i]
                val b = track[i + 1]
                metres += AppUtils.calculateDistance(a.latitude, a.longitude, b.latitude, b.longitude)
            }
        }
        return metres / 1000.0
    }

    /**
     * Geographic centre of [points] as [latitude, longitude]: the mean of the points' unit vectors.
     * [coordinates] gives each point as [latitude, longitude] (a DoubleArray).
     */
    @JvmStatic
    fun <T> center(points: Iterable<T>, coordinates: (T) -> Any?): DoubleArray {
        var x = 0.0
        var y = 0.0
        var z = 0.0
        var count = 0
        for (point in points) {
            val latLng = coordinates(point) as DoubleArray
            val lat = Math.toRadians(latLng[0])
            val lng = Math.toRadians(latLng[1])
            x += cos(lat) * cos(lng)
            y += cos(lat) * sin(lng)
            z += sin(lat)
            count++
        }
        x /= count
        y /= count
        z /= count
        val lng = atan2(y, x)
        val lat = atan2(z, sqrt(x * x + y * y))
        return doubleArrayOf(Math.toDegrees(lat), Math.toDegrees(lng))
    }

    /** Centre point of [points], at the time of the first of them; only time, latitude and longitude are set. */
    @JvmStatic
    fun center(points: List<LocationPoint2>): LocationPoint2 {
        val latLng = center(points) { doubleArrayOf(it.latitude, it.longitude) }
        return LocationPoint2(timestamp = points.first().timestamp, latitude = latLng[0], longitude = latLng[1])
    }
}
