/*
 * Draws one chunk of route segments as a new point layer, records that layer in TrackLayerState so
 * it can be cleared later, and returns the chunk's points flattened.
 */
package app.map.track

import app.map.layer.PointMarkerLayer
import com.sylavia.map.sdk.AppMapView
import com.seldevex.map.core.LocationPoint

class TrackPointCollector2(private val mapView: AppMapView, private val layer: TrackLayerState) {

    suspend operator fun invoke(
        loc:List<List<LocationPoint>>,
    ):MutableList<LocationPoint> {
        val layerItem= PointMarkerLayer()
        mapView.addOverlay(layerItem)
        val tmp = loc.flatten().toMutableList()
        // selectedMarker must be set before this call, or the non-null assertion throws.
        layerItem.addLocations(tmp,layer.selectedMarker!!)
        layer.trackLayers.add(layerItem)
        return tmp
    }
}
