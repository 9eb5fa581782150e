/*
 * Handles a four-argument callback in one of two ways, chosen by kind. Kind 0 asks the user to
 * confirm deleting a pending foot-mark record. Every other kind opens a popup menu for
 * repositioning a trip destination. Both branches cast pointArg to LocationPoint, and target to a
 * view model or a fragment, so a mismatched pair throws ClassCastException.
 */
package app.mood.ui2

import com.blankj.utilcode.util.SpanUtils
import app.ui.ConfirmDialogs
import android.graphics.Color
import app.callbacks.CreateTripTipsAction
import util.AppContext
import app.textlayout.DateUtils2
import app.glide.DestinationOrderSwap
import app.devicepicker.SheetActionDispatcher
import app.textlayout.DateUtils2.FORMAT_HH_MM_SS
import app.map.menu.DestinationDayClick
import com.seldevex.app.mood.vm.FootMarkViewModel
import com.seldevex.map.core.LocationPoint
import com.seldevex.v.menu.EditLocationPositionPopupMenu
import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import razerdp.basepopup.BasePopupWindow

class LocationActionLambda(
    val target: Any,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Each branch ends in Unit, so the when expression gives Unit as the return type of invoke.
     */
    override fun invoke(pointArg: Any?, extra: Any?, xArg: Any?, yArg: Any?) = when (kind) {
        0 -> {
            val location = pointArg as LocationPoint
            val viewModel = target as FootMarkViewModel
            // A pending record matches when its id equals the point's time. If nothing matches, no
            // dialog opens and the call does nothing.
            val footMark = viewModel.pendingItems.firstOrNull { it.id == location.time }
            if (footMark != null) {
                var timeStr = DateUtils2.formatDate(footMark.createTime, FORMAT_HH_MM_SS)
                val updateTimeStr =
                    DateUtils2.formatDate(footMark.updateTime, FORMAT_HH_MM_SS)
                // When the record's create and update times fall on the same second, only one time
                // is shown. Otherwise both are joined as a range, for example 08:00:00-08:30:00.
                if (timeStr != updateTimeStr) {
                    timeStr = "$timeStr-$updateTimeStr"
                }
                val builder = SpanUtils()
                builder.append("ID:${footMark.id},")
                builder.append(timeStr)
                // This colour applies to the span appended just before it, so only the time text
                // shows in red.
                builder.setForegroundColor(Color.RED)
                builder.append("此时间段的记录?")
                builder.appendLine()
                builder.append("删除后会影响停留时间")
                // The dialog uses the application context, not an activity. If the user confirms,
                // the SheetActionDispatcher receives the view model, the record and the point.
                ConfirmDialogs.show(
                    AppContext.getApp(),
                    "是否删除",
                    builder.create(),
                    SheetActionDispatcher(viewModel, footMark, 12, location))
            }
            Unit
        }

        else -> {
            val locationPoint = pointArg as LocationPoint
            val anchorX = xArg as Int
            val anchorY = yArg as Int
            val fragment = target as CreateOrEditTripTipsFragment
            val scenesData = fragment.mMapScenesData
            // A point that is not in the scene's point list leaves the selection unchanged and
            // opens no popup.
            val index = scenesData.points.indexOf(locationPoint)
            if (index >= 0) {
                fragment.selectionHand.selectPosition = index
                val dest =
                    fragment.mMapScenesData.destinations.find { LocationPoint(it.longLat.latitude, it.longLat.longitude) == locationPoint }
                val days = fragment.mDayFlagAdapter.dataList.filterIsInstance<Int>().toCollection(ArrayList<Any>())
                // This removes the currently selected day by its index, so the menu lists only the
                // other days. An out-of-range selectPosition throws IndexOutOfBoundsException.
                days.removeAt(fragment.daySelectionHand().selectPosition)
                val popup: BasePopupWindow = EditLocationPositionPopupMenu(
                    fragment.requireContext(),
                    days,
                    fragment.mMapScenesData.destinations,
                    fragment.selectionHand,
                    fragment.daySelectionHand(),
                    DestinationOrderSwap(fragment, index),
                    DestinationDayClick(fragment, dest),
                    CreateTripTipsAction(fragment, 0)
                )
                // The popup opens at the tapped point.
                popup.showPopupWindow(anchorX, anchorY)
            }
            Unit
        }
    }
}
