/*
 * Handles clicks on a day flag for one of three screens, with kind choosing the target to cast to.
 * Kind 0 is the trip-tips editing fragment, kind 1 the all-map preview activity, and any other
 * kind the map preview fragment. The first argument is ignored, the second is the flag's position
 * and the third is the day handed to the loader. Each branch scrolls the list and then compares
 * the position with the stored selection, so clicking the current flag again loads nothing. The
 * stored selection is updated only after a load starts.
 */
package app.callbacks

import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.ui.details.TripAllMapPreviewActivity
import com.seldevex.v.ui.details.TripTipsMapPreviewFragment
import app.map2.LoadingDialogHelper

// 日期标签点击：滚动到该位置，位置变化时加载对应天的数据
internal class EditNoteEvent(
    private val target: Any,
    private val tripId: Long,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val position = p2 as Int
            val day = p3 as Int
            val fragment = target as CreateOrEditTripTipsFragment
            fragment.binding.rvDayFlags.smoothScrollToPosition(position)
            if (fragment.pendingIndex != position) {
                fragment.loadTripTips(day, tripId, "")
                fragment.pendingIndex = position
            }
            Unit
        }

        1 -> {
            val position = p2 as Int
            val day = p3 as Int
            val activity = target as TripAllMapPreviewActivity
            activity.binding.rvDayFlags.smoothScrollToPosition(position)
            if (activity.selectedDay != position) {
                // Only the activity shows a loading dialog, delayed by 300 ms, before it switches
                // day.
                LoadingDialogHelper.showLoadingDelayed(activity, 300L)
                activity.showDay(tripId, day)
                activity.selectedDay = position
            }
            Unit
        }

        else -> {
            val position = p2 as Int
            val day = p3 as Int
            val fragment = target as TripTipsMapPreviewFragment
            fragment.binding.rvDayFlags.smoothScrollToPosition(position)
            if (fragment.selectedDay != position) {
                fragment.loadDayPlan(day, tripId, "")
                fragment.selectedDay = position
            }
            Unit
        }
    }
}
