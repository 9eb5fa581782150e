package app.travel.schedule

import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.Route
import com.seldevex.v.ui.details.ScheduleDestination

/**
 * What a trip day's map shows: the day's stops, one map point per stop (same order) and the routes between
 * consecutive stops. AppUtils.loadScenes and ScheduleDestinationsFlow fill it.
 */
class MapScenesData {
    var destinations: MutableList<ScheduleDestination> = arrayListOf()
    var points: List<LocationPoint> = emptyList()
    var routes: List<Route> = emptyList()
}
