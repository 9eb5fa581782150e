/*
 * Builds a driving route for one Route, caching under type 1, in the same way as the bus job: it
 * reads the cache, searches on a miss, converts the result, stores it as JSON and returns null on
 * any exception. Unlike the bus job it merges every path it gets back instead of taking only the
 * first.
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

class DriveRouteSearchJob(private val helper: RouteRepository,private val route: Route,private val context: Context) : suspend (CoroutineScope) -> RouteInfoResult? {
    /** As the compiled callers build it: a block for launch, with the continuation it is created for (unused). */
    constructor(helper: RouteRepository, route: Route, context: Context, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(helper, route, context)

    /** Launched as a block, it runs the search. */
    override suspend fun invoke(scope: CoroutineScope): RouteInfoResult? = search()

    suspend fun search(): RouteInfoResult? {
        var data: RouteInfoResult? = null
        try {
            val result = helper.loadCachedRoute(route,1)
            val key = result.first
            data = result.second
            // An empty lines list in the cached result is treated like no cache, which forces a
            // fresh search.
            if (data == null || data.lines.isEmpty()) {
                val pair = helper.buildRouteSearch(context, route)
                val routeSearch = pair.first
                val fromAndTo = pair.second
                //驾车
                val driveRouteQuery = RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "")
                val driveRouteResult = routeSearch.calculateDriveRoute(driveRouteQuery)
                // The points of all returned paths are joined in order into one list, so
                // alternative paths would be drawn as a single line.
                val latLngList = driveRouteResult.paths.map { it.polyline }.flatten()
                    .map { LocationPoint(it.latitude, it.longitude) }
                // Time is summed over every step of every path. For example, steps of 120 and 480
                // seconds in one path and 900 in another give 1500.0.
                val totalTime = driveRouteResult.paths.sumOf {
                    it.steps.sumOf { s -> s.duration.toDouble() }
                }
                // Distance is summed the same way, so with no paths both totals stay 0.0 and an
                // empty result is still cached.
                val distance = driveRouteResult.paths.sumOf {
                    it.steps.sumOf { s -> s.distance.toDouble() }
                }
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
                AppContext.putCache(key, GsonUtils.toJson(data))
                LogUtils.d("========================route save cache=====================")
            }
        } catch (e: Exception) {
            // Any failure, including one from the cache write after the result was built, makes
            // the method return null.
            data = null
        }
        return data
    }
}
