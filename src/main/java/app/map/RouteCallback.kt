package app.map

import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.RouteInfoResult

interface RouteCallback {

    /** Searches the routes between consecutive [points] in [city]; [type] picks drive, bike, walk, ride or bus. */
    suspend fun loadRoutes(points: List<LocationPoint>, city: String, type: Int): List<RouteInfoResult>

    fun drawRoutes(pointList: List<LocationPoint>, fitScreen: Boolean, padding: CameraPadding?)

    fun animateCamera2(location: LocationPoint, zoom: Float, callback: () -> Unit)

    companion object {
        /**
         * Gives implementers direct access to the label-to-code route registry.
         */
        @JvmField
        val ROUTE_TYPES: RouteTypeRegistry = RouteTypeRegistry.INSTANCE
    }
}
