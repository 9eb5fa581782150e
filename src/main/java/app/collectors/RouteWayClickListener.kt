package app.collectors

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import app.devicepicker.RouteWaySelected
import com.seldevex.v.ui.popup.PopupRouteWay
import com.seldevex.v.ui.road.RoadBookRouteBottomDialog
import strings.orDefault

/**
 * A tap on the road book dialog's route name (was DebouncedClickListener's last branch, kind 23):
 * opens the route-way menu. Each click gives haptic feedback, and clicks within 200 ms of the last
 * handled one are ignored.
 */
class RouteWayClickListener(
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /** Time of the last handled click, from elapsedRealtime; ignored taps do not move it. */
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        if (SystemClock.elapsedRealtime() - lastClickTime < 200) return
        // The entry may be null; its key, if present, picks the selected tab. This menu offers
        // two fixed entries.
        val entry = payload as Map.Entry<*, *>?
        val tabText = (entry?.key as String?).orDefault("骑行路线")
        val menuItems = arrayListOf("公交路线", "步行路线")
        val dialog = target as RoadBookRouteBottomDialog
        val popup = PopupRouteWay(dialog, tabText, menuItems)
        popup.selectionListener = RouteWaySelected(dialog)
        popup.showPopupWindow(v)
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
