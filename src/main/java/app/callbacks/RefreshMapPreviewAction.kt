/*
 * Redraws the trip preview map from the scene data. It loads routes for the selected tab, draws
 * them, shows their summed distance and duration, and copies each leg's metrics back into the
 * matching destination. It then renders a numbered, coloured bubble marker for each point,
 * labelled with the leg that led to it, and adds the markers before dismissing the loading dialog.
 * Markers read destinations by point index, so points and destinations must line up one-to-one.
 */
package app.callbacks

import android.content.res.ColorStateList
import android.graphics.Color
import app.format.meterToKmText
import app.format.secondsToDurationText
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ImageUtils
import app.map.AnchorOffset
import app.map2.LoadingDialogHelper
import app.travel.schedule.MapScenesData
import app.ui.outline.setVisible
import com.seldevex.map.core.UIMarker
import com.seldevex.v.databinding.MapRoadPointView2Binding
import com.seldevex.v.ui.details.TripTipsMapPreviewFragment

class RefreshMapPreviewAction(
private val fragment: TripTipsMapPreviewFragment,
private val scenesData: MapScenesData
) {
    suspend operator fun invoke() {
    // Clearing first keeps routes and markers from an earlier refresh from stacking under the new
    // ones.
    fragment.mMapView.clearOverlays()
        val results = fragment.mMapView.loadRoutes(
        scenesData.points,
        "天津市",
        fragment.tabIndex
        )
        fragment.mMapView.drawRoutes(results)
        val totalDuration =
            results.sumOf { it.totalDuration }.toLong().secondsToDurationText()
        val totalDistance =
            results.sumOf { it.totalDistance }.meterToKmText()
        fragment.binding.distanceChip.text = totalDistance
        fragment.binding.durationChip.text = totalDuration
        // Legs are matched to destinations by start name. A destination with no matching leg keeps
        // its previous metrics, and if names repeat, find takes the first matching leg.
        scenesData.destinations.forEach { destination ->
        results.find {
        destination.name == it.startName
        }?.let {
        destination.totalDistance = it.totalDistance
        destination.totalDuration = it.totalDuration
        destination.points = it.lines
    }
    }
        // Each stop is drawn as a bubble view rendered to a bitmap marker
        val markers = scenesData.points.mapIndexed { index, point ->
        val destination = scenesData.destinations[index]
        val color = RouteColors.colorAt(index)
        val durationText: String
        val distanceText: String
        // A stop's label shows the leg that ended at it, which is stored on the previous
        // destination. For example, stop index 2 shows destination 1's duration and distance, and
        // stop 0 shows "Start".
        if (index != 0) {
            val previousDestination =
                scenesData.destinations[index - 1]
            durationText = previousDestination.totalDuration.toLong().secondsToDurationText()
            distanceText = previousDestination.totalDistance.meterToKmText()
        } else {
            durationText = ""
            distanceText = ""
        }
        val binding = MapRoadPointView2Binding.inflate(fragment.layoutInflater)
        val bubbleLayout = binding.bubbleLayout
        bubbleLayout.setFillColor(color)
        // Text colour follows the fill's brightness: black on light colours and white on dark
        // ones, so labels stay readable.
        val isLight = ColorUtils.isLightColor(color)
        val indexText = binding.distanceText
        val nameText = binding.nameText
        val detailsText = binding.addressText
        if (isLight) {
        nameText.setTextColor(Color.BLACK)
        detailsText.setTextColor(Color.BLACK)
        indexText.setTextColor(Color.BLACK)
    } else {
        nameText.setTextColor(Color.WHITE)
        detailsText.setTextColor(Color.WHITE)
        indexText.setTextColor(Color.WHITE)
    }
        detailsText.setVisible()
        detailsText.text = if (index == 0) {
        "Start"
    } else {
        "${durationText}·${distanceText}"
    }
    indexText.text = (index + 1).toString()
    nameText.text = destination.address
    binding.iconImageView.imageTintList = ColorStateList.valueOf(color)
    val bitmap = ImageUtils.view2Bitmap(binding.rootLayout)
    UIMarker(1.0f, bitmap, point.latitude, point.longitude, 16)
    }
        fragment.mMapView.addMarkers(
        AnchorOffset(0.0f, 7, false),
        markers
        )
        LoadingDialogHelper.dismissLoading()
}
}
