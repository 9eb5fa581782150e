package app.common

import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.seldevex.map.core.LocationPoint
import com.sylavia.map.sdk.AppMapView

/** Small helpers of the trip screens' callbacks (app/callbacks): event channels, sizes, the map camera. */
object AppHelpers {
    /** The LiveEventBus channel [key], e.g. "com.trip.plan.event.refresh". */
    @JvmStatic
    fun get(key: String): Observable<Any> = LiveEventBus.get(key)

    /** [value] dp in pixels. */
    @JvmStatic
    fun dp(value: Int): Int = SizeUtils.dp2px(value.toFloat())

    /** Moves the camera of [mapView] so that all [points] are in view. */
    @JvmStatic
    fun move(mapView: AppMapView, points: List<LocationPoint>) = mapView.zoomToPoints(points)
}
