package app.report

import com.bumptech.glide.e
import com.seldevex.map.core.LocationPoint

internal object PointDistance : (LocationPoint, LocationPoint) -> Float {
    /**
     * Called with neighbouring points, once per pair.
     */
    override fun invoke(point: LocationPoint, nextPoint: LocationPoint): Float {
        return e.A(point, nextPoint)
    }
}
