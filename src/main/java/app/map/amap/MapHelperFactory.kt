/*
 * Lazy initializer for MapController's map layers. Kind 0 makes a PolylineLayer and any other kind
 * a TimedMarkerLayer, both bound to the controller's map, so it must run after mAMapView is set.
 */
package app.map.amap

import app.map.layer.TimedMarkerLayer
import app.map.layer.PolylineLayer

class MapHelperFactory(private val controller: MapController, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> PolylineLayer(controller.mAMapView.map)
            else -> TimedMarkerLayer(controller.mAMapView.map)
        }
    }
}
