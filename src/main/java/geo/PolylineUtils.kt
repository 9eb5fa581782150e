package geo

import com.seldevex.map.core.LocationPoint

/** Polyline measures for the month report (ReportDataByMonth). */
object PolylineUtils {
    /** The length of the line through [points], in metres. */
    fun length(points: List<LocationPoint>): Double = com.seldevex.util.calculateDistance(points)
}
