package location

import android.content.Context
import app.map.amap.RouteRepository
import app.trip.data.AppServices
import com.seldevex.datasource.remote.bean.LongLat
import com.seldevex.map.core.LocationPoint
import com.seldevex.map.core.Route
import com.seldevex.map.core.RouteInfoResult

/** Route planning for the guide preview's day maps. */
object LocationServices {
    val routeRepository: Lazy<DrivingRoutePlanner> = lazy { DrivingRoutePlanner() }
}

/** Plans driving routes through the app's shared [RouteRepository] (AMap route search). */
class DrivingRoutePlanner {
    /**
     * Plans the driving route along [points] in [city], leg by leg, and answers each leg's length
     * in metres (legs with no route are left out).
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun planDrivingRoute(points: List<LongLat>, context: Context, city: String): List<Int> {
        val routes = points.zipWithNext().map { (from, to) ->
            Route(Pair(LocationPoint(from.latitude, from.longitude), LocationPoint(to.latitude, to.longitude)), 0, from.toString(), to.toString())
        }
        return (AppServices.routeRepositoryLazy.value as RouteRepository).fetchDrivingRoutes(routes, context)
            .map { (it as RouteInfoResult).totalDistance.toInt() }
    }
}
