/*
 * Draws the footprint tracks of a story page onto its map inside a coroutine. When the page is
 * hidden, the track layer is cleared and nothing else happens. Otherwise any existing tracks are
 * cleared, the map style is loaded on the IO dispatcher, and empty point lists are dropped. If any
 * lists remain, a point marker bitmap tinted with the style's track colour is made available on
 * the layer, and the track drawing runs on the Default dispatcher.
 */
package app.mood.ui

import android.graphics.Bitmap
import android.view.LayoutInflater
import app.map.track.TrackLayerState
import app.map.track.TrackLoadCoroutine
import com.seldevex.map.core.LocationPoint
import util.AppContext
import com.sylavia.map.sdk.AppMapView
import com.seldevex.app.mood.FragmentFootprintMapStoryPage
import com.seldevex.app.mood.databinding.MapFootprintPointBinding
import com.seldevex.app.mood.databinding.MoodFragmentStoryPageLayoutBinding
import com.seldevex.app.mood.utils.MapStyleModel
import com.seldevex.map.core.UIMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FootprintMarkerLoader(
    private val visible: Boolean,
    private val page: FragmentFootprintMapStoryPage,
    private val points: List<List<Any?>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!visible) {
            page.trackLayer.value.clear()
            return
        }

        // The layer is cleared only when the page reports existing tracks, so a page without them
        // keeps its layer as it is.
        if (page.hasTracks) {
            page.trackLayer.value.clear()
        }

        val mapStyleModel: MapStyleModel = withContext(Dispatchers.IO, MapStyleLoadCoroutine(2, null) as suspend CoroutineScope.() -> MapStyleModel)
        val layer: TrackLayerState = page.trackLayer.value
        val mapView: AppMapView = (page.binding as MoodFragmentStoryPageLayoutBinding).mapView
        val polylineColor: Int = mapStyleModel.trackColor
        // Point lists with no points are dropped. For example, [[a, b], [], [c]] leaves two
        // tracks, and if every list is empty nothing is drawn.
        val filteredPoints = points.filter { it.isNotEmpty() }
        if (filteredPoints.isNotEmpty()) {
            // The marker bitmap is rebuilt when missing or when the track color changed.
            if (layer.selectedMarker == null || layer.highlightColor != polylineColor) {
                // The marker is drawn by inflating a point layout off screen, painting its
                // background with the track colour and converting the root view to a bitmap.
                val inflate: MapFootprintPointBinding =
                    MapFootprintPointBinding.inflate(LayoutInflater.from(AppContext.get()))
                inflate.pointImage.setBackgroundColor(polylineColor)
                val bitmap: Bitmap = AppContext.viewToBitmap(inflate.root)
                layer.selectedMarker = UIMarker(1.0f, bitmap)
            }

            // A fresh ArrayList is passed so the loader does not share the filtered list. The
            // element cast is unchecked because generic types are erased.
            withContext(Dispatchers.Default) { TrackLoadCoroutine(ArrayList(filteredPoints as List<List<LocationPoint>>), mapView, layer).run() }
        }
    }
}
