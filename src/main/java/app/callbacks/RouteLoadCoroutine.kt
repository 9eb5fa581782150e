/*
 * Redraws the whole trip route on the preview activity's map inside a coroutine. It clears the
 * map, then searches and draws routes for all points in one call. It adds up their durations and
 * distances for the summary texts. It copies each route's figures onto the destination whose name
 * matches the route's start. It then renders one bitmap marker per point, moves the map over the
 * points and dismisses the loading dialog. Destinations are read both by name and by point index,
 * so the destinations list must have at least as many entries as points.
 */
package app.callbacks

import android.graphics.Color
import android.content.res.ColorStateList
import app.common.AppHelpers
import util.AppContext
import formatting.BoxingHelper
import app.map.AnchorOffset
import app.map2.LoadingDialogHelper
import app.travel.schedule.MapScenesData
import app.ui.outline.setGone
import com.seldevex.map.core.UIMarker
import com.seldevex.v.databinding.MapRoadPointView2Binding
import com.seldevex.v.ui.details.TripAllMapPreviewActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a suspending block with its coroutine scope as the argument. That scope is not used in
 * the body.
 */
class RouteLoadCoroutine(
    private val activity: TripAllMapPreviewActivity,
    private val mapData: MapScenesData
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing first stops a repeated run from leaving the previous run's drawing under the
        // new one.
        activity.binding.mapView.clearMap()

        // 1.绘制线路【一次性绘制多天的】
        val lines = activity.binding.mapView
            .searchRoutes(mapData.points, "天津市", activity.spanCount)
        activity.binding.mapView
            .drawRoutes(lines)

        // 2.统计【总时长，总里程】
        var totalDuration = 0.0
        for (result in lines) {
            // Worked example: legs of 1800 and 2400 give 4200. The total is truncated to a Long
            // before formatting, so 4200.7 would be formatted as 4200.
            totalDuration += result.totalDuration
        }
        val durationText = BoxingHelper.formatDuration(totalDuration.toLong())
        var totalDistance = 0.0
        for (result in lines) {
            totalDistance += result.totalDistance
        }
        val distanceText = BoxingHelper.formatDistance(totalDistance)
        activity.binding.distanceText
            .setText(distanceText)
        activity.binding.durationText
            .setText(durationText)

        //3.配置具体信息
        for (destination in mapData.destinations) {
            // Only the first route whose start name equals the destination's name is used.
            // Destinations with no match keep their existing totals and points.
            val route = lines.firstOrNull { destination.name == it.startName }
            if (route != null) {
                destination.totalDistance = route.totalDistance
                destination.totalDuration = route.totalDuration
                destination.points = route.lines
            }
        }

        //4.标记点图片
        val markers = mapData.points.mapIndexed { index, point ->
            val scene = mapData.destinations[index]
            // The colour depends only on the index, so marker colours follow stop order.
            val color: Int = RouteColors.colorAt(index)
            // The label of a stop shows the leg that leads to it
            val prevDuration: String
            val prevDistance: String
            // Index 0 has no leg before it, so both texts stay empty. Index 1 shows the totals
            // that step 3 stored on destination 0.
            if (index != 0) {
                val previous = mapData.destinations[index - 1]
                prevDuration = BoxingHelper.formatDuration(previous.totalDuration.toLong())
                prevDistance = BoxingHelper.formatDistance(previous.totalDistance)
            } else {
                prevDuration = ""
                prevDistance = ""
            }
            // A separate view is inflated for each marker because each one is turned into its own
            // bitmap below.
            val binding = MapRoadPointView2Binding.inflate(activity.getLayoutInflater())
            binding.bubbleLayout.setFillColor(color)
            val isLight = AppContext.isLightColor(color)
            val indexText = binding.indexText
            val addressText = binding.addressText
            val routeText = binding.routeText
            // Light fill colours get black text and all other colours get white, applied to all
            // three labels alike.
            if (isLight) {
                addressText.setTextColor(Color.BLACK)
                routeText.setTextColor(Color.BLACK)
                indexText.setTextColor(Color.BLACK)
            } else {
                addressText.setTextColor(Color.WHITE)
                routeText.setTextColor(Color.WHITE)
                indexText.setTextColor(Color.WHITE)
            }
            routeText.setGone()
            // The first stop reads "Start". Later stops show the previous leg's duration and
            // distance, joined by a middle dot.
            routeText.setText(
                if (index == 0) "Start" else String.format("%s\u00b7%s", prevDuration, prevDistance)
            )
            // Displayed numbers are one-based, so index 0 shows "1".
            indexText.setText((index + 1).toString())
            addressText.setText(scene.address)
            binding.pinImage.setImageTintList(ColorStateList.valueOf(color))
            // The filled-in view is rendered to a bitmap, which becomes the marker image at the
            // point's latitude and longitude.
            val bitmap = AppContext.toBitmap(binding.root)
            UIMarker(
                1.0f, bitmap, point.latitude,
                point.longitude
            )
        }

        //5.标记点渲染
        activity.binding.mapView.drawMarkers(
            AnchorOffset(0.0f, 7, false),
            markers
        )

        // The map is moved using the same point list that the markers were built from.
        AppHelpers.move(
            activity.binding.mapView,
            mapData.points
        )
        // The dialog is dismissed only after every earlier step finishes. An exception thrown
        // above means this call is never reached.
        LoadingDialogHelper.dismiss()
    }
}
