package app.map

import com.seldevex.map.core.LocationPoint

/**
 * Moves the camera of a map to [location]. A [zoom] of 0 keeps the current zoom; [callback] runs when the
 * camera animation ends.
 */
fun RouteCallback.moveCamera(location: LocationPoint, zoom: Float = 0f, callback: () -> Unit = {}) {
    animateCamera2(location, zoom, callback)
}

/**
 * Fits the camera of a map to [locations]: inside [padding] when it is given, else to
 * the screen when [animate] is set.
 */
fun RouteCallback.drawRoutes(locations: List<LocationPoint>, animate: Boolean = true, padding: CameraPadding? = null) {
    drawRoutes(locations, animate, padding)
}
