package app.mood.ui2

import android.graphics.Color
import app.devicepicker.SheetActionDispatcher
import app.textlayout.DateUtils2
import app.textlayout.DateUtils2.FORMAT_HH_MM_SS
import app.ui.ConfirmDialogs
import com.blankj.utilcode.util.SpanUtils
import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.map.core.LocationPoint
import util.AppContext

/**
 * A tap on a point of the footprint map while its points are edited (MapCallback's marker
 * listener): the pending record whose id is the point's time is offered for deletion, with its
 * time span; a point with no such record shows nothing. This is the role that
 * LocationActionLambda's kind 0 played.
 */
class PendingPointDeleteClick(
    private val viewModel: FootMarkViewModel,
) : (LocationPoint, Any?, Int, Int) -> Unit {
    override fun invoke(location: LocationPoint, extra: Any?, x: Int, y: Int) {
        val footMark = viewModel.pendingItems.firstOrNull { it.id == location.time } ?: return
        var timeStr = DateUtils2.formatDate(footMark.createTime, FORMAT_HH_MM_SS)
        val updateTimeStr = DateUtils2.formatDate(footMark.updateTime, FORMAT_HH_MM_SS)
        // Equal times show once; otherwise they are joined as start-end.
        if (timeStr != updateTimeStr) {
            timeStr = "$timeStr-$updateTimeStr"
        }
        val builder = SpanUtils()
        builder.append("ID:${footMark.id},")
        builder.append(timeStr)
        builder.setForegroundColor(Color.RED)
        builder.append("此时间段的记录?")
        builder.appendLine()
        builder.append("删除后会影响停留时间")
        ConfirmDialogs.show(
            AppContext.getApp(),
            "是否删除",
            builder.create(),
            SheetActionDispatcher(viewModel, footMark, 12, location),
        )
    }
}
