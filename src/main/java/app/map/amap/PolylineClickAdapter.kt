/*
 * Reports a tapped polyline by its id only, so callers have to match lines by the id the map
 * assigned.
 */
package app.map.amap

import com.amap.api.maps.AMap
import com.amap.api.maps.model.Polyline

class PolylineClickAdapter(private val onClick: (String) -> Unit) :
    AMap.OnPolylineClickListener {
    override fun onPolylineClick(polyline: Polyline) {
        onClick(polyline.id)
    }
}
