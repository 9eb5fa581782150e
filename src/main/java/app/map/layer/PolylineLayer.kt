/*
 * Holds polylines that callers add to the public list. addPoint does nothing, and clear removes
 * each polyline from the map and empties the list.
 */
package app.map.layer

import app.map.MarkerLayer
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Polyline
import com.seldevex.map.core.LocationPoint

class PolylineLayer(
    val map: AMap
) : MarkerLayer {

    val polylines = mutableListOf<Polyline>()

    override fun addPoint(point: LocationPoint) {
    }

    override fun clear() {
        polylines.forEach { it.remove() }
        polylines.clear()
    }
}
