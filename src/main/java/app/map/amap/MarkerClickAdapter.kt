/*
 * Reports a tapped marker to onClick with its position, the object attached to it, and its screen
 * pixel x and y taken from the map projection. Returning true marks the click as handled, so the
 * map skips its default marker click handling.
 */
package app.map.amap

import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.seldevex.map.core.LocationPoint

class MarkerClickAdapter(private val controller: MapController, private val onClick: (LocationPoint, Any?, Int, Int) -> Unit) : AMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        val clockCoor = controller.mAMapView.map.projection.toScreenLocation(marker.position)
        onClick(
            LocationPoint(marker.position.latitude, marker.position.longitude),
            marker.`object`,
            clockCoor.x,
            clockCoor.y
        )
        return true
    }
}
