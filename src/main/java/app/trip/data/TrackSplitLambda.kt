package app.trip.data

import app.playservices.AppUtils
import com.seldevex.map.core.LocationPoint

/** The distance in metres between two track points, as TrackProcessor.splitByDistance measures gaps (kind 0). */
class TrackSplitLambda(private val kind: Int) : (LocationPoint, LocationPoint) -> Number {
    override fun invoke(point: LocationPoint, nextPoint: LocationPoint): Number =
        AppUtils.calculateDistance(point.latitude, point.longitude, nextPoint.latitude, nextPoint.longitude)
}
