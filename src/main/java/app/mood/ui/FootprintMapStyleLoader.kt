/*
 * Reads the saved map style from preferences on the IO dispatcher, then sets the map's text
 * visibility and applies the style to the footprint page. Call load from a main-thread coroutine,
 * because the view updates run on the caller's context.
 */
package app.mood.ui

import com.seldevex.app.mood.FragmentFootprintMapStoryPage
import com.seldevex.app.mood.utils.MapStyleModel
import com.seldevex.datasource.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 地图样式加载器
 */
internal class FootprintMapStyleLoader(
    private val page: FragmentFootprintMapStoryPage
) {

    suspend fun load() {
        val model: MapStyleModel = withContext(Dispatchers.IO) {
            AppPreferences.mapStyle
        }
        page.binding.mapView.showMapText(model.showMapText)
        FragmentFootprintMapStoryPage.applyMapStyle(page, model)
    }
}
