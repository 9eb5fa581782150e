/*
 * Fetches route results for a list of routes concurrently and reads cached results. Each fetch
 * method starts one search job per route inside coroutineScope, waits for all of them and drops
 * null results. Every job receives this repository. buildRouteSearch and loadCachedRoute are
 * helpers that take a route: the first returns an SDK client with its endpoints, the second a
 * cache key with any cached result.
 */
package app.map.amap

import com.blankj.utilcode.util.GsonUtils

import android.content.Context
import app.map.RouteService
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RouteSearch
import com.seldevex.map.core.Route
import com.seldevex.map.core.RouteInfoResult
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import util.AppContext

class RouteRepository : RouteService {
    /**
     * The start point is route.lines.first and the end point is route.lines.second; each call
     * makes a new RouteSearch client.
     */
    fun buildRouteSearch(context: Context, route: Route): Pair<RouteSearch, RouteSearch.FromAndTo> {
        val routeSearch = RouteSearch(context)
        val first = route.lines.first
        val startPoint = LatLonPoint(first.latitude, first.longitude)
        val second = route.lines.second
        val endPoint = LatLonPoint(second.latitude, second.longitude)
        val fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)
        return Pair(routeSearch, fromAndTo)
    }

    // Starts one search per route, then waits for all of them.
    suspend fun fetchRouteResults(routes: List<Route>, context: Context, tag: String): List<Any?> {
        // awaitAll keeps route order and filterNotNull drops routes without a result; if any job
        // throws, coroutineScope cancels the others and rethrows.
        return coroutineScope { routes.mapIndexed { _, route ->
            async { BusRouteSearchJob(this@RouteRepository, route, context, tag).search() }
        }.awaitAll().filterNotNull() }
    }

    suspend fun fetchTransitRoutes(routes: List<Route>, context: Context): List<Any?> {
        return coroutineScope { routes.mapIndexed { _, route ->
            async { RideRouteSearchJob(this@RouteRepository, route, context).search() }
        }.awaitAll().filterNotNull() }
    }

    suspend fun fetchDrivingRoutes(routes: List<Route>, context: Context): List<Any?> {
        return coroutineScope { routes.mapIndexed { _, route ->
            async { DriveRouteSearchJob(this@RouteRepository, route, context).search() }
        }.awaitAll().filterNotNull() }
    }

    suspend fun fetchWalkingRoutes(routes: List<Route>, context: Context): List<Any?> {
        return coroutineScope { routes.mapIndexed { _, route ->
            async { WalkRouteFetcher(this@RouteRepository, route, context).fetch() }
        }.awaitAll().filterNotNull() }
    }

    // Returns the cache key together with the cached result, if there is one.
    fun loadCachedRoute(route: Route, i: Int): Pair<String, RouteInfoResult?> {
        // For example, startPoid "A", endPoid "B" and i 2 give "AB_2_", followed by the string
        // forms of both line points joined by "_".
        val key = route.startPoid + route.endPoid + "_" + i + "_" + route.lines.first + "_" + route.lines.second
        val cached = AppContext.getCached(key)
        // A null or empty cache entry counts as a miss, so only the key is returned with a null
        // result.
        return if (cached.isNullOrEmpty()) {
            key to null
        } else {
            key to GsonUtils.fromJson(cached, RouteInfoResult::class.java)
        }
    }
}
