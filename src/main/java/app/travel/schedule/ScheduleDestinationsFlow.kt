/*
 * Builds map-scene data for one trip day. The day's destinations are read and mapped, points and
 * routes are derived from them on the IO dispatcher, and the filled container is emitted once.
 */
package app.travel.schedule

import androidx.lifecycle.LiveDataScope
import com.seldevex.v.ui.details.ScheduleDestination
import app.backup.ScheduleRepository
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.Route
import kotlinx.coroutines.CoroutineScope
import com.seldevex.v.ui.details.vm.TravelScheduleViewModel

/**
 * Loads the destinations of the given trip day and emits a MapScenesData holding
 * their points, the routes between them and the destinations themselves.
 */
suspend fun LiveDataScope<MapScenesData>.ScheduleDestinationsFlow(
    viewModel: TravelScheduleViewModel,
    tripId: Long,
    day: Int,
) {
    // This repository read runs on the caller's dispatcher, unlike the two derivations below. Each
    // entity is cast to ScheduleDestEntity before mapping.
    val destinations = ScheduleRepository().getDestinationsByDay(tripId, day)
        .map { ScheduleMapper.toDestination(it as ScheduleDestEntity) }
        .toMutableList()

    val ms = MapScenesData()
    ms.points = arrayListOf()
    ms.routes = arrayListOf()
    ms.destinations = arrayListOf<ScheduleDestination>()
    // Points and routes are built one after the other in separate IO switches, both from the same
    // mapped destinations list.
    ms.points = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO,
        DestinationToPointsLambda(null, destinations) as suspend CoroutineScope.() -> List<LocationPoint>)
    ms.routes = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO,
        RoutesBuilderLambda(null, destinations) as suspend CoroutineScope.() -> List<Route>)
    // The destinations are stored only after both derivations finish, and then the data is
    // emitted.
    ms.destinations = destinations

    emit(ms)
}
