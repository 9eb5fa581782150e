/*
 * Builds a cycling route for one Route under cache type 4. It reads the cache, queries on a miss,
 * merges all returned paths and stores the result as JSON, the same flow as the drive job.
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

class RideRouteSearchJob(private val helper: RouteRepository,private val route: Route,private val context: Context) : suspend (CoroutineScope) -> RouteInfoResult? {
    /** As the compiled callers build it: a block for launch, with the continuation it is created for (unused). */
    constructor(helper: RouteRepository, route: Route, context: Context, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(helper, route, context)

    /** Launched as a block, it runs the search. */
    override suspend fun invoke(scope: CoroutineScope): RouteInfoResult? = search()

    suspend fun search(): RouteInfoResult? {
        // This call sits outside the try, unlike in the other jobs, so an exception from the cache
        // lookup reaches the caller instead of becoming null.
        val result = helper.loadCachedRoute(route,4)
        val key = result.first
        var data: RouteInfoResult? = result.second
        try {
            // A cached result with no lines is searched again and overwritten.
            if (data == null || data.lines.isEmpty()) {
                val pair = helper.buildRouteSearch(context, route)
                val routeSearch = pair.first
                val fromAndTo = pair.second
                //骑行
                val rideRouteQuery = RouteSearch.RideRouteQuery(fromAndTo)
                val rideRouteResult = routeSearch.calculateRideRoute(rideRouteQuery)
                // The points of every returned path are joined in order into one line.
                val latLngList = rideRouteResult.paths.map { it.polyline }.flatten()
                    .map { LocationPoint(it.latitude, it.longitude) }
                // Duration and distance are summed over every step of every path. For example,
                // steps of 300 m and 700 m give 1000.0, and no paths give 0.0.
                val totalTime = rideRouteResult.paths.sumOf {
                    it.steps.sumOf { s -> s.duration.toDouble() }
                }
                val distance = rideRouteResult.paths.sumOf {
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
            // Search, conversion and cache-write failures all produce null.
            data = null
        }
        return data
    }
}
