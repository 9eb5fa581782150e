package app.map.layer

import app.map.MarkerLayer
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MultiPointItem
import com.amap.api.maps.model.MultiPointOverlay
import com.amap.api.maps.model.MultiPointOverlayOptions
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.UIMarker

class PointMarkerLayer : MarkerLayer {

    var map: AMap? = null

    private var overlay: MultiPointOverlay? = null

    /** Overlays of earlier addLocations calls, still on the map, so that clear removes them too. */
    private val earlierOverlays = mutableListOf<MultiPointOverlay>()

    /**
     * Removes the overlay item whose object equals this point's time; no-op without an overlay or
     * match.
     */
    override fun addPoint(point: LocationPoint) {
        overlay?.let {
            val item = it.items.find { it.`object` == point.time } ?: return@let
            it.items.remove(item)
            // Writes the list back through the items setter so the overlay receives the shortened
            // list.
            it.items = it.items
        }
    }

    /**
     * Items carry the point time as their object, which addPoint matches against.
     */
    fun addLocations(locations: List<LocationPoint>, marker: UIMarker) {
        val options = MultiPointOverlayOptions()

        val icon = BitmapDescriptorFactory.fromBitmap(marker.bitmap)

        options.multiPointItems = locations.mapIndexed { index, it ->
            options.icon(icon)
            MultiPointItem(LatLng(it.latitude, it.longitude)).apply {
                `object` = it.time
            }
        }

        // Replaces the stored overlay; with no map set it becomes null.
        // Earlier overlays stay shown, as the playback draws one segment per call.
        overlay?.let { earlierOverlays.add(it) }
        overlay = map?.addMultiPointOverlay(options)
    }

    /** Takes the item of this point's time out of the overlay (see addPoint). */
    fun removePoint(point: LocationPoint) = addPoint(point)

    override fun clear() {
        earlierOverlays.forEach { it.remove() }
        earlierOverlays.clear()
        overlay?.remove()
    }
}
