/*
 * Turns report items into map markers. Items with an empty location are skipped. Each other item
 * fills one of two reusable views from FootMarkViewModel, and that view is rendered to a bitmap
 * and placed at the item's coordinates. The sequence runs each item through the whole chain before
 * the next one, so a view is captured before it is refilled.
 */
package app.mood.flow

import android.view.ViewGroup
import android.widget.TextView
import app.textlayout.DateUtils2
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ImageUtils
import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.datasource.vo.ReportItemInfo
import com.seldevex.map.core.UIMarker

class FootMarkMarkerBuilder(
    private val reportItems: Iterable<ReportItemInfo>,
    private val footMarkViewModel: FootMarkViewModel
) {
    fun build(): List<UIMarker> {
        return reportItems.asSequence()
            .filter { !it.location.isEmpty() }
            .map { report ->
                // Long stays get a road-sign marker, short ones a time point marker.
                val markerView: ViewGroup
                // A totalTime of exactly 1800 still takes the time-tooltip branch.
                if (report.totalTime > 1800L) {
                    footMarkViewModel.lazySecond.value.tvToolRoadKm.text = report.address
                    footMarkViewModel.lazySecond.value.tvToolRoadWidth.text = report.totalStayTime
                    markerView = footMarkViewModel.lazySecond.value.rootView
                } else {
                    val timeText: TextView = footMarkViewModel.lazyFirst.value.tvToolTip
                    timeText.text =
                        TimeUtils.millis2String(
                            report.createTime,
                            DateUtils2.FORMAT_HH_MM_SS
                        )
                    markerView = footMarkViewModel.lazyFirst.value.rootView
                }
                val location = report.location
                // Marker order follows reportItems, and createTime is also passed as the marker's
                // last argument.
                UIMarker(
                    2.0f,
                    ImageUtils.view2Bitmap(markerView),
                    location.latitude,
                    location.longitude,
                    report.createTime
                )
            }.toList()
    }
}
