/*
 * Sums the distances between neighbouring points within each track, divides each track's sum by
 * 1000 and adds the tracks together. A track with fewer than two points adds zero.
 */
package app.report

import app.playservices.AppUtils
import com.seldevex.map.core.LocationPoint

class TotalDistanceTask(private val lists: ArrayList<List<LocationPoint>>) {
    suspend operator fun invoke(): Double {
        return lists.sumOf { it.windowed(2).map { x -> AppUtils.calculateDistance(x.first().latitude, x.first().longitude, x.last().latitude, x.last().longitude) }.sum() / 1000.0 }
    }
}
