/*
 * Redraws the trip-tips map for one scene. It clears the map and draws routes between the points.
 * It copies each route's distance, duration and line onto the destination whose name matches the
 * route's start name. It then renders one numbered bubble view per point into a bitmap marker. The
 * route totals written onto the destinations feed the text of the following marker, so the route
 * step must run before the marker loop. update suspends, and it closes the loading dialog only
 * after the markers and hot spots are set.
 */
package app.callbacks

import android.content.res.ColorStateList
import com.seldevex.map.core.UIMarker
import com.seldevex.v.databinding.FragmentCreateEdtiTripTipsLayoutBinding
import com.seldevex.v.databinding.MapRoadPointView2Binding
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import app.map2.LoadingDialogHelper
import mapext.MapViewExt
import maputil.RouteTextFormatter
import app.map.AnchorOffset
import app.travel.schedule.MapScenesData
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import widgets.Views
import java.util.ArrayList

class TripTipsMarkerUpdater(
    private val fragment: CreateOrEditTripTipsFragment,
    private val tipsData: MapScenesData,
) {
    suspend fun update() {
        (fragment.binding as FragmentCreateEdtiTripTipsLayoutBinding).mapView.clearMap()
        // The colour depends only on the selected position (RouteColors). Later updates for the same
        // position reuse it, so route, pins and marker text keep one colour.
        val color = RouteColors.colorAt(fragment.selectionHand.selectPosition)
        // Routes are only requested when there is a route point; the markers below are drawn either way.
        if (tipsData.points.size >= 1) {
            val routeResult = (fragment.binding as FragmentCreateEdtiTripTipsLayoutBinding).mapView.searchRoutes(
                tipsData.points,
                "天津市",
                4,
            )
            val r = routeResult
            (fragment.binding as FragmentCreateEdtiTripTipsLayoutBinding).mapView.drawRoutes(r)
            for (s in tipsData.destinations) {
                // The first route whose start name equals the destination name wins. Destinations
                // with no match keep their previous distance, duration and points.
                val match = r.firstOrNull { s.name == it.startName }
                if (match != null) {
                    s.totalDistance = match.totalDistance
                    s.totalDuration = match.totalDuration
                    s.points = match.lines
                }
            }
        }

        val markerStyle = AnchorOffset(0.0f, 7, false)
        val mutableList = ArrayList<UIMarker>(tipsData.points.size)
        var index = 0
        for (locationPoint in tipsData.points) {
            val label = index + 1
            // Destinations are read in step with points, so there must be at least as many
            // destinations as points or this read throws.
            val destination = tipsData.destinations[index]
            val timeBetween: String
            val distanceBetween: String
            if (index != 0) {
                // The leg text comes from the previous destination's route totals. For example,
                // the marker labelled 3 (index 2) shows the time and distance stored on
                // destinations[1].
                val prev = tipsData.destinations[index - 1]
                timeBetween = RouteTextFormatter.formatDuration(prev.totalDuration.toLong())
                distanceBetween = RouteTextFormatter.formatDistance(prev.totalDistance)
            } else {
                timeBetween = ""
                distanceBetween = ""
            }
            val mapRoadPointView2Binding = MapRoadPointView2Binding.inflate(fragment.layoutInflater)
            mapRoadPointView2Binding.bubbleLayout.setFillColor(color)
            val isLight = ColorUtils.isLightColor(color)
            val textView = mapRoadPointView2Binding.tvIndex
            val textView2 = mapRoadPointView2Binding.tvAddress
            val textView3 = mapRoadPointView2Binding.tvRouteInfo
            // Light bubble fills get opaque black text (-0x1000000 is ARGB 0xFF000000) and dark
            // fills get opaque white (-0x1), so the labels stay readable on the bubble.
            if (isLight) {
                textView2.setTextColor(-0x1000000)
                textView3.setTextColor(-0x1000000)
                textView.setTextColor(-0x1000000)
            } else {
                textView2.setTextColor(-0x1)
                textView3.setTextColor(-0x1)
                textView.setTextColor(-0x1)
            }
            // With a single point there is no leg to show, so the route line is hidden; its text
            // is still set below.
            if (tipsData.points.size < 2) {
                Views.setGone(textView3)
            }
            textView3.text = if (index == 0) {
                "Start"
            } else {
                String.format("%s·%s", timeBetween, distanceBetween)
            }
            val mapRoadPointView2Binding2 = mapRoadPointView2Binding
            textView.text = label.toString()
            textView2.text = destination.address
            mapRoadPointView2Binding2.ivPointer.setImageTintList(
                ColorStateList.valueOf(color),
            )
            val root = mapRoadPointView2Binding2.root
            // The inflated view is rendered straight to a bitmap, which becomes the marker icon at
            // the point's latitude and longitude.
            val createMarkerBitmap = ImageUtils.view2Bitmap(root)
            mutableList.add(
                UIMarker(
                    1.0f,
                    createMarkerBitmap,
                    locationPoint.latitude,
                    locationPoint.longitude,
                    16,
                ),
            )
            // label is index + 1, so this advances the index by one for the next point.
            index = label
        }
        (fragment.binding as FragmentCreateEdtiTripTipsLayoutBinding).mapView.addMarkers(markerStyle, mutableList)
        MapViewExt.setHotSpots(
            (fragment.binding as FragmentCreateEdtiTripTipsLayoutBinding).mapView,
            tipsData.points,
            null,
            6,
        )
        LoadingDialogHelper.dismissLoading()
    }
}
