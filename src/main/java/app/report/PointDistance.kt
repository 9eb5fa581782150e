/*
 * Measures two points by passing their latitudes and longitudes to AppUtils.calculateDistance, as
 * the function the track splitter applies between neighbours.
 */
package app.report

import app.playservices.AppUtils
import com.seldevex.map.core.LocationPoint

internal object PointDistance : (LocationPoint, LocationPoint) -> Float {
    override fun invoke(point: LocationPoint, nextPoint: LocationPoint): Float {
        return AppUtils.calculateDistance(point.latitude, point.longitude, nextPoint.latitude, nextPoint.longitude)
    }
}
