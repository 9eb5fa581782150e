/*
 * When the map finishes loading, this hides the zoom buttons and turns off tilt gestures, then
 * runs the controller's onLoaded callback if one is set.
 */
package app.map.amap

import com.amap.api.maps.AMap

class MapLoadedAdapter(private val controller: MapController) : AMap.OnMapLoadedListener {
    override fun onMapLoaded() {
        controller.mAMapView.map.uiSettings.isZoomControlsEnabled = false
        //竖向不支持手势
        controller.mAMapView.map.uiSettings.isTiltGesturesEnabled = false
        controller.onLoaded?.invoke()
    }
}
