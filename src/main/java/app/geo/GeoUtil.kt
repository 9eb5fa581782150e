package app.geo

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

object GeoUtil {
    /** The distance in metres from ([latitude], [longitude]) to [to]. */
    @JvmStatic
    fun distance(latitude: Double, longitude: Double, to: LatLng): Float =
        AMapUtils.calculateLineDistance(LatLng(latitude, longitude), to)
}
