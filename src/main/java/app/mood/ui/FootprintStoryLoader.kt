/*
 * Draws each point list in a group as a separate track, appends its points to a shared output
 * list, and returns the input unchanged.
 */
package app.mood.ui

import com.seldevex.app.mood.FragmentFootprintMapStoryPage
import com.seldevex.app.mood.databinding.MoodFragmentStoryPageLayoutBinding

class FootprintStoryLoader(
    private val page: FragmentFootprintMapStoryPage,
    private val output: ArrayList<Any>
) {
    suspend fun load(items: List<List<Any>>): List<List<Any>> {
        for (item in items) {
            // Copies the item so the drawer and the output get a list separate from the caller's.
            val pointList = ArrayList(item)
            val drawer = page.trackDrawer.value
            val mapView = (page.getBinding() as MoodFragmentStoryPageLayoutBinding).mapView
            drawer.updateMap(pointList, mapView, page.polylineOptions.value)
            this.output.addAll(pointList)
        }
        return items
    }
}
