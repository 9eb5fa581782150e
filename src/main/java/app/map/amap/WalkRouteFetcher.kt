/*
 * Fetches walking route info for a Route, either as a suspend block or by a direct fetch call.
 * fetch asks the repository for a cached result and its storage key. Only when that result is null
 * or has no lines does it build a route search, run a blocking walk query and turn the paths into
 * a RouteInfoResult. That result is then stored as JSON under the same key, and any exception
 * yields null.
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

internal class WalkRouteFetcher(
    private val repository: RouteRepository,
    private val route: Route,
    private val context: Context,
) : suspend (CoroutineScope) -> RouteInfoResult? {
    /** As the compiled callers build it: a block for launch, with the continuation it is created for (unused). */
    constructor(repository: RouteRepository, route: Route, context: Context, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(repository, route, context)

    /** Launched as a block, it runs the fetch. */
    override suspend fun invoke(scope: CoroutineScope): RouteInfoResult? = fetch()

    fun fetch(): RouteInfoResult? {
        try {
            // Declared var because a fresh search result replaces the destructured cached value;
            // key is reused for the write below.
            var (key, cachedRoute) = repository.loadCachedRoute(route, 2)
    
            // Without a cached route, run a walking route search and cache its result.
            if (cachedRoute?.lines?.isNotEmpty() != true) {
                val (search, fromTo) = repository.buildRouteSearch(context, route)
                val result = search.calculateWalkRoute(RouteSearch.WalkRouteQuery(fromTo))
                // Polylines of all returned paths are joined in order into one point list, so
                // paths of 3 and 4 points give 7 points.
                val all = result.paths.map { it.polyline }.flatten().map {
                    LocationPoint(it.latitude, it.longitude)
                }
                // Duration and distance are totals over every step of every path, summed as
                // doubles.
                cachedRoute = RouteInfoResult(
                    all,
                    route.color,
                    result.paths.sumOf { it.steps.sumOf { it.duration.toDouble() } },
                    result.paths.sumOf { it.steps.sumOf { it.distance.toDouble() } },
                    route.startName,
                    route.endName,
                    route.lines.first,
                    route.lines.second
                )
                util.AppContext.putString(key, GsonUtils.toJson(cachedRoute))
                LogUtils.e("========================route save cache=====================")
            }
            return cachedRoute
        } catch (e: Exception) {
            return null
        }
    }
}
