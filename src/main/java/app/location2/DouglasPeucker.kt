package app.location2

import app.location.LocationPoint2
import com.seldevex.map.core.LocationPoint
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * projection maps each element to an array whose indices 0 and 1 are x and y. threshold is in
 * those units.
 */
class DouglasPeucker(val projection: (Any) -> DoubleArray) {

    /** Projects track points ([LocationPoint2] or [LocationPoint]) to latitude and longitude. */
    constructor() : this({ point ->
        when (point) {
            is LocationPoint2 -> doubleArrayOf(point.latitude, point.longitude)
            else -> (point as LocationPoint).let { doubleArrayOf(it.latitude, it.longitude) }
        }
    })

    fun reduce(coordinates: List<Any>, threshold: Double): List<Any?> {
        // Lists of fewer than three elements are returned unchanged.
        if (coordinates.size < 3) {
            return coordinates
        }
        val start = projection(coordinates.first())
        val end = projection(coordinates.last())
        var maxDistance = 0.0
        var index = 0
        for (i in 1 until coordinates.size - 1) {
            val point = projection(coordinates[i])
            val dy = end[1] - start[1]
            val dx = end[0] - start[0]
            // Perpendicular distance from the point to the line through the first and last points,
            // from the cross product divided by the line length, or the distance to the first
            // point when the first and last points coincide.
            val length = sqrt(dx.pow(2.0) + dy.pow(2.0))
            val distance = if (length == 0.0) {
                sqrt((point[0] - start[0]).pow(2.0) + (point[1] - start[1]).pow(2.0))
            } else {
                abs((start[0] - point[0]) * dy - (start[1] - point[1]) * dx) / length
            }
            if (distance > maxDistance) {
                index = i
                maxDistance = distance
            }
        }
        val result = ArrayList<Any?>()
        if (maxDistance > threshold) {
            // split
            val left = coordinates.subList(0, index + 1)
            val remaining = coordinates.subList(index, coordinates.size)
            val reducedLeft = reduce(left, threshold)
            val reducedRight = reduce(remaining, threshold)
            // Drops the left half's last element because reducedRight starts with that same point.
            result.addAll(reducedLeft.subList(0, reducedLeft.size - 1))
            result.addAll(reducedRight)
        } else {
            result.add(coordinates.first())
            result.add(coordinates.last())
        }
        return result
    }
}
