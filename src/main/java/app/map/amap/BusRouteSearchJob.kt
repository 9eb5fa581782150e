/*
 * Builds a public transport route for one Route, and reuses a cached result when one is usable.
 * search asks the repository for a cache key and any cached result under type 3. On a miss it
 * builds a RouteSearch and the endpoints, runs a bus query, turns the first returned path into a
 * RouteInfoResult and stores it as JSON under that key. Any exception gives null. The class is
 * itself a suspend block on a CoroutineScope, so it can be handed straight to launch or async.
 */
package app.map.amap

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.blankj.utilcode.util.LogUtils

import com.blankj.utilcode.util.GsonUtils

import android.content.Context
import com.amap.api.services.route.RouteSearch
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.Route
import com.seldevex.map.core.RouteInfoResult
import util.AppContext

class BusRouteSearchJob(private val helper: RouteRepository,private val route: Route,private val context: Context,private val city: String) : suspend (CoroutineScope) -> RouteInfoResult? {
    /** As the compiled callers build it: a block for launch, with the continuation it is created for (unused). */
    constructor(helper: RouteRepository, route: Route, context: Context, city: String, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(helper, route, context, city)

    /** Launched as a block, it runs the search. */
    override suspend fun invoke(scope: CoroutineScope): RouteInfoResult? = search()

    suspend fun search(): RouteInfoResult? {
        var data: RouteInfoResult? = null
        try {
            val result = helper.loadCachedRoute(route,3)
            val key = result.first
            data = result.second
            // A cached result whose lines list is empty counts as a miss, so the route is searched
            // again and the cache entry is overwritten.
            if (data == null || data.lines.isEmpty()) {
                val pair = helper.buildRouteSearch(context, route)
                val routeSearch = pair.first
                val fromAndTo = pair.second
                //公交
                val busRouteQuery = RouteSearch.BusRouteQuery(fromAndTo, 0, city, 0)
                // The query call itself does not suspend and blocks the thread it runs on; any
                // exception it throws ends in the catch below.
                val busRouteResult = routeSearch.calculateBusRoute(busRouteQuery)
                // With no paths, firstPath is null and a result with no points, 0.0 time and 0.0
                // distance is still built and cached.
                val firstPath = busRouteResult.paths.firstOrNull()
                val latLngList = firstPath?.polyline.orEmpty()
                    .map { LocationPoint(it.latitude, it.longitude) }
                // Uses only the first returned path; alternatives are not combined.
                val totalTime = firstPath?.duration?.toDouble() ?: 0.0
                // Walking plus transit distance of that path, e.g. 300+1200 gives
                // 1500.
                val distance = firstPath?.let { (it.walkDistance + it.busDistance).toDouble() } ?: 0.0
                data = RouteInfoResult(
                    latLngList,
                    route.color,
                    totalTime,
                    distance,
                    route.startName,
                    route.endName,
                    route.lines.first,
                    route.lines.second
                )
                // The result is stored under the key that loadCachedRoute returned along with the
                // cached read above.
                AppContext.putCache(key, GsonUtils.toJson(data))
                LogUtils.d("========================route save cache=====================")
            }
        } catch (e: Exception) {
            // Failures in the cache lookup, the search or the cache write all end here, so a
            // result that was built before a failed write is discarded as well.
            data = null
        }
        return data
    }
}
