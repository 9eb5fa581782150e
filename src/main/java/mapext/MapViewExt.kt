package mapext

import app.map.CameraPadding
import com.seldevex.map.core.LocationPoint
import com.sylavia.map.sdk.AppMapView

object MapViewExt {
    /**
     * Moves the camera of [mapView] so that all [points] are in view, with [padding] around them (null:
     * the map's default). [defaultsMask] is the compiled default-argument mask of the call.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun setHotSpots(mapView: AppMapView, points: List<LocationPoint>, padding: CameraPadding?, defaultsMask: Int) =
        mapView.fitBounds(points, true, padding)
}
