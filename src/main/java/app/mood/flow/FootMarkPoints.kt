package app.mood.flow

import app.entity.LocationLogEntity
import app.location2.LocationCache
import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.CoroutineScope

/**
 * The body of FootMarkPointsAction (its Java coroutine form stays out of the build): the log entries
 * to edit become the view model's pending items, and each gives one map point, in order, whose time
 * is the entry's id.
 */
internal fun footMarkPointsAction(
    scope: CoroutineScope,
    model: FootMarkViewModel,
    points: List<LocationLogEntity>,
): List<LocationPoint> {
    model.pendingItems.clear()
    model.pendingItems.addAll(points)
    return points.map { LocationCache.getLocationPoint(it.latitude, it.longitude).apply { time = it.id } }
}
