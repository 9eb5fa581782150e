/*
 * Passes the coordinate of a tapped point of interest to onClick as a LocationPoint and leaves out
 * the rest of the Poi data.
 */
package app.map.amap

import com.amap.api.maps.AMap
import com.amap.api.maps.model.Poi
import com.seldevex.map.core.LocationPoint

class PoiClickAdapter(private val onClick: (LocationPoint) -> Unit) :
    AMap.OnPOIClickListener {
    override fun onPOIClick(poi: Poi) {
        onClick.invoke(LocationPoint(poi.coordinate.latitude, poi.coordinate.longitude))
    }
}
