package app.location2

import com.seldevex.map.core.LocationPoint

/**
 * Stateless, so the one shared INSTANCE can be reused.
 */
class PointDistanceFunction : Function2<LocationPoint, LocationPoint, Float> {
    override fun invoke(point: LocationPoint, nextPoint: LocationPoint): Float {
        return com.bumptech.glide.e.A(point, nextPoint)
    }

    companion object {
        val INSTANCE = PointDistanceFunction()
    }
}
