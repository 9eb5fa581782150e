package app.map.amap

import android.content.Context
import com.seldevex.map.core.Route
import kotlinx.coroutines.CoroutineScope

/**
 * Block that fetches the [routes] of one [step] (see fetchRoutesForStep: 1 transit, 2-3 walking,
 * 4 driving, else by [tag]) through [repository], for withContext.
 */
class RouteFetchContinuation(
    private val step: Int,
    private val repository: RouteRepository,
    private val routes: List<*>,
    private val context: Context,
    private val tag: String,
) : suspend (CoroutineScope) -> List<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): List<Any?> =
        repository.fetchRoutesForStep(step, routes as List<Route>, context, tag)
}
