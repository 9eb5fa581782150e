/*
 * Wraps AppUtils.calculateDistance as a reusable two-point function for splitByDistance.
 */
package app.location2

import app.playservices.AppUtils
import com.seldevex.map.core.LocationPoint

class PointDistanceFunction : Function2<LocationPoint, LocationPoint, Float> {
    override fun invoke(point: LocationPoint, nextPoint: LocationPoint): Float {
        return AppUtils.calculateDistance(point.latitude, point.longitude, nextPoint.latitude, nextPoint.longitude)
    }

    companion object {
        /**
         * Shared stateless instance, so callers need not allocate one.
         */
        val INSTANCE = PointDistanceFunction()
    }
}
