/*
 * Forwards a map tap to onClick as a LocationPoint plus its screen pixel x and y, which come from
 * the map projection. The controller's mAMapView must already be set when a tap arrives.
 */
package app.map.amap

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.seldevex.map.core.LocationPoint

class MapClickAdapter(private val controller: MapController, private val onClick: (LocationPoint, Int, Int) -> Unit) :
    AMap.OnMapClickListener {
    override fun onMapClick(lng: LatLng) {
        val clockCoor = controller.mAMapView.map.projection.toScreenLocation(lng)
        onClick(LocationPoint(lng.latitude, lng.longitude), clockCoor.x, clockCoor.y)
    }
}
