package geo

import app.geo.GeoUtil
import com.amap.api.maps.model.LatLng
import com.seldevex.map.core.LocationPoint

/** Distances between a fix and a stored position, as the track recorder measures them. */
object LocationUtils {
    /** Metres from [point] to [latitude], [longitude]. */
    fun distance(point: LocationPoint, latitude: Double, longitude: Double): Float =
        GeoUtil.distance(point.latitude, point.longitude, LatLng(latitude, longitude))
}
