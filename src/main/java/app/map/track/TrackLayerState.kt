/*
 * Holds the overlay layers of a track on the map. One playback polyline layer is created on the
 * first showTrack and reused, while TrackPointCollector2 appends one layer per loaded chunk. clear
 * empties every layer but keeps them in the list.
 */
package app.map.track

import android.graphics.Color
import app.map.MarkerLayer
import com.sylavia.map.sdk.AppMapView
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.UIMarker
import app.map.layer.PointMarkerLayer

class TrackLayerState() {
    var trackPolyline: PointMarkerLayer? = null
    var selectedMarker: UIMarker? = null
    val trackLayers=ArrayList<MarkerLayer>()
    val highlightColor: Int = Color.parseColor("#66FFEE58")
    fun showTrack(
       list:List<LocationPoint>,
        mapView: AppMapView,
        uiMarker: UIMarker,

        ) {
        if (trackPolyline == null) {
            trackPolyline=PointMarkerLayer()
        }

        trackPolyline?.let {layer->
            mapView.addOverlay(layer)
            layer.addLocations(list.toMutableList(), uiMarker)
        }
    }

    fun clear() {
        trackLayers.forEach {
            it.clear()
        }
        trackPolyline?.clear()
    }
}
