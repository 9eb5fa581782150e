package app.map.amap

import android.content.Context
import app.location2.LocationCache
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.Route
import com.seldevex.map.core.RouteInfoResult

// Route planning through a list of points: one route per pair of consecutive points, each
// searched (or read from the route cache) by the repository, in the order of the points.

/** The legs between consecutive [points], coloured in turn from the track colour ramp. */
private fun legsThrough(points: List<LocationPoint>): List<Route> {
    val colors = LocationCache.colorRamp.value
    return points.zipWithNext().mapIndexed { index, (from, to) ->
        Route(
            from to to,
            colors[index % colors.size],
            "${from.latitude},${from.longitude}",
            "${to.latitude},${to.longitude}",
        )
    }
}

/** Driving routes through [points]. */
suspend fun RouteRepository.loadDriveRoutes(points: List<LocationPoint>, tag: String, context: Context): List<RouteInfoResult> =
    fetchDrivingRoutes(legsThrough(points), context).filterIsInstance<RouteInfoResult>()

/** Cycling routes through [points]. */
suspend fun RouteRepository.loadBikeRoutes(points: List<LocationPoint>, tag: String, context: Context): List<RouteInfoResult> =
    fetchTransitRoutes(legsThrough(points), context).filterIsInstance<RouteInfoResult>()

/** Walking routes through [points]. */
suspend fun RouteRepository.loadWalkRoutes(points: List<LocationPoint>, tag: String, context: Context): List<RouteInfoResult> =
    fetchWalkingRoutes(legsThrough(points), context).filterIsInstance<RouteInfoResult>()

/** Riding routes through [points]. */
suspend fun RouteRepository.loadRideRoutes(points: List<LocationPoint>, tag: String, context: Context): List<RouteInfoResult> =
    fetchTransitRoutes(legsThrough(points), context).filterIsInstance<RouteInfoResult>()

/** Bus routes through [points], within the city [tag]. */
suspend fun RouteRepository.loadBusRoutes(points: List<LocationPoint>, tag: String, context: Context): List<RouteInfoResult> =
    fetchRouteResults(legsThrough(points), context, tag).filterIsInstance<RouteInfoResult>()
