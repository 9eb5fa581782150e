/*
 * Loads the map style on the IO dispatcher and applies its track color to the shared polyline
 * options. With no points, it clears the map. Otherwise it redraws every point through
 * FootprintMapRefresher on the Default dispatcher.
 */
package app.mood.ui

import com.seldevex.app.mood.FragmentFootprintMapStoryPage
import com.seldevex.app.mood.databinding.MoodFragmentStoryPageLayoutBinding
import com.seldevex.app.mood.utils.MapStyleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapStyleLoader(
    private val page: FragmentFootprintMapStoryPage,
    private val points: List<List<List<Any>>>,
    private val hideOverlay: Boolean,
    private val labels: Boolean
) {
    suspend fun load() {
        val model: MapStyleModel = withContext(Dispatchers.IO, MapStyleLoadCoroutine(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> MapStyleModel)
        FragmentFootprintMapStoryPage.getMapState(this.page).clearExisting = !this.hideOverlay
        // The color is set before any drawing, so every track drawn below uses the style's color.
        this.page.polylineOptions.value.color = model.trackColor
        if (!this.points.isNotEmpty()) {
            val drawer = this.page.trackDrawer.value
            val mapView = (this.page.getBinding() as MoodFragmentStoryPageLayoutBinding).mapView
            drawer.updateMap(ArrayList<Any>(), mapView, this.page.polylineOptions.value)
            return
        }
        withContext(Dispatchers.Default) {
            // labels is passed as the refresher's clearFirst argument, and hideOverlay as its
            // showLabels argument.
            FootprintMapRefresher(page, points, labels, hideOverlay).refresh()
        }
    }
}
