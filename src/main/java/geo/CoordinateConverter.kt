package geo

import android.content.Context
import com.amap.api.maps.model.LatLng
import com.seldevex.map.core.LocationPoint
import util.AppContext

/** Points for the map: GPS (WGS-84) coordinates are converted to the map's coordinates (GCJ-02). */
object CoordinateConverter {

    /** The point at [latitude], [longitude], taken as it is. */
    @JvmStatic
    fun toLocationPoint(latitude: Double, longitude: Double): LocationPoint = LocationPoint(latitude, longitude)

    /** The GPS coordinate [latitude], [longitude] on the map. */
    @JvmStatic
    fun convert(latitude: Double, longitude: Double): LocationPoint = convert(latitude, longitude, AppContext.getApp())

    /** Moves the GPS [point] to the map's coordinates, in place (its callers read the point back), and returns it. */
    @JvmStatic
    fun convert(point: LocationPoint, context: Context): LocationPoint = convert(point.latitude, point.longitude, context)
        .let { point.latitude = it.latitude; point.longitude = it.longitude; point }

    private fun convert(latitude: Double, longitude: Double, context: Context): LocationPoint {
        val converted = com.amap.api.maps.CoordinateConverter(context)
            .from(com.amap.api.maps.CoordinateConverter.CoordType.GPS)
            .coord(LatLng(latitude, longitude))
            .convert()
        return LocationPoint(converted.latitude, converted.longitude)
    }
}
