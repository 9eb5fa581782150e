/*
 * Redraws the footprint map from nested point lists. It can first clear the current tracks. Each
 * outer group then goes to a FootprintStoryLoader, which draws the group and appends its points to
 * one shared flat list. That list is finally passed to drawRoutes.
 */
package app.mood.ui

import app.util2.mapAndAwait
import com.seldevex.map.core.LocationPoint
import com.seldevex.app.mood.FragmentFootprintMapStoryPage
import com.seldevex.app.mood.databinding.MoodFragmentStoryPageLayoutBinding

class FootprintMapRefresher(
    private val page: FragmentFootprintMapStoryPage,
    private val points: List<List<List<Any>>>,
    private val clearFirst: Boolean,
    private val showLabels: Boolean
) {
    suspend fun refresh() {
        if (this.clearFirst) {
            FragmentFootprintMapStoryPage.getMapState(this.page).clearExisting = true
            val drawer = this.page.trackDrawer.value
            val mapView = (this.page.getBinding() as MoodFragmentStoryPageLayoutBinding).mapView
            // Drawing an empty list while clearExisting is true wipes the old tracks. The flag is
            // then set to !showLabels for the draws that follow.
            drawer.updateMap(ArrayList<Any>(), mapView, this.page.polylineOptions.value)
            FragmentFootprintMapStoryPage.getMapState(this.page).clearExisting = !this.showLabels
        }
        val allPoints = ArrayList<Any>()
        this.points.mapAndAwait { input ->
            FootprintStoryLoader(page, allPoints).load(input)
        }
        (this.page.getBinding() as MoodFragmentStoryPageLayoutBinding).mapView.drawRoutes(allPoints as List<LocationPoint>, true, null)
    }
}
