package helpers

import com.sylavia.map.sdk.AppMapView

/** Set-up of a screen's map view (FragmentFootMarkDetails). */
object MapViewHelper {
    /** Shows or hides the map's place labels ([showText]). */
    fun configure(mapView: AppMapView, showText: Boolean) {
        mapView.showMapText(showText)
    }
}
