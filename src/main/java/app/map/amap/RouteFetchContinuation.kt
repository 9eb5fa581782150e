/*
 * Picks a route fetcher by step: 1 transit, 2 or 3 walking, 4 driving, and any other step goes to
 * the tag-based fetchRouteResults.
 */
package app.map.amap

import android.content.Context
import com.seldevex.map.core.Route

suspend fun RouteRepository.fetchRoutesForStep(
    step: Int,
    routes: List<Route>,
    context: Context,
    tag: String
): List<Any?> {
    return when (step) {
        1 -> fetchTransitRoutes(routes, context)
        2, 3 -> fetchWalkingRoutes(routes, context)
        4 -> fetchDrivingRoutes(routes, context)
        else -> fetchRouteResults(routes, context, tag)
    }
}
