/*
 * Draws a route preview in a cell's map. load clears the map, turns each route point into a
 * numbered marker bitmap from an inflated bubble view, adds all markers in one call, then fits the
 * camera over the points. The padding comes from the cell's current size, and pointList and
 * placeList are read in parallel by index.
 */
package app.ui.mapcell

import android.content.res.ColorStateList
import android.view.LayoutInflater
import app.map.AnchorOffset
import app.map.CameraPadding
import mapext.MapViewExt
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.map.core.LocationPoint
import app.travel.schedule.MapItem
import util.AppContext
import com.seldevex.map.core.UIMarker
import com.seldevex.v.databinding.MapRoadPointView2Binding
import com.seldevex.v.ui.details.cells.PreviewMapviewCellView

class RoutePreviewLoader(
    private val cellView: PreviewMapviewCellView,
    private val routeData: MapItem,
) {
    suspend fun load() {
        cellView.binding.mapView.clearMap()
        // The padding is a quarter of the item size. For example, a 400x200 item gives paddingX
        // 100 and paddingY 50, passed as (50, 100, 50, 100), while an unmeasured item of size 0
        // gives no padding.
        val paddingX = cellView.itemView.width / 4
        val paddingY = cellView.itemView.height / 4
        val cameraPadding = CameraPadding(paddingY, paddingX, paddingY, paddingX)

        val markers = (routeData.pointList as List<LocationPoint>).mapIndexed { index, point ->
            val locationName = routeData.placeList[index] as ScheduleDestEntity
            val bgColor = AppContext.pickColor()

            val pointBinding = MapRoadPointView2Binding.inflate(LayoutInflater.from(cellView.itemView.context))
            pointBinding.bubbleLayout.setFillColor(bgColor)
            val isDarkColor = AppContext.prefersDarkText(bgColor)
            val addressTextView = pointBinding.addressText
            val distanceTextView = pointBinding.distanceText
            val nameTextView = pointBinding.nameText
            if (isDarkColor) {
                // 使用黑色字体
                nameTextView.setTextColor(0xFF000000.toInt())  // 黑色调色板
                addressTextView.setTextColor(0xFF000000.toInt())
                distanceTextView.setTextColor(0xFF000000.toInt())
            } else {
                // 维持原有白色字体（保持可读性）
                nameTextView.setTextColor(0xFFFFFFFF.toInt())
                addressTextView.setTextColor(0xFFFFFFFF.toInt())
                distanceTextView.setTextColor(0xFFFFFFFF.toInt())
            }
            // Markers are numbered from 1 in point order, so index 0 shows 1.
            distanceTextView.text = (index + 1).toString()
            nameTextView.text = locationName.address
            pointBinding.iconImageView.imageTintList = ColorStateList.valueOf(bgColor)
            val bmp = AppContext.view2Bitmap(pointBinding.rootLayout)
            UIMarker(1f, bmp, point.latitude, point.longitude, 16)
        }
        val mapBinding = cellView.binding
        // Markers are added only after every bitmap is built. setHotSpots receives the same point
        // list and the padding computed above.
        mapBinding.mapView.addMarkers(AnchorOffset(0f, 7, false), markers)
        MapViewExt.setHotSpots(mapBinding.mapView,
            routeData.pointList as List<LocationPoint>, cameraPadding, 2)
    }
}
