/*
 * Takes a pair of trip name and day list, fills the day-flag adapter of one of three screens
 * chosen by kind, and then loads the selected day. Kind 0 loads the editing fragment's tips for
 * selectPosition + 1 with the name, or dismisses the loading dialog when the list is empty. Kind 1
 * moves the preview activity to the day held in selectData behind a loading dialog delayed by 300
 * ms. Any other kind loads the preview fragment's plan for that day, passing the name. For kinds 1
 * and above, an empty list leaves the screen unchanged.
 */
package app.callbacks

import com.seldevex.v.ui.details.CreateOrEditTripTipsFragment
import com.seldevex.v.ui.details.TripAllMapPreviewActivity
import com.seldevex.v.ui.details.TripTipsMapPreviewFragment
import app.map2.LoadingDialogHelper

internal class TripTipsDataObserver(
    private val target: Any,
    private val tripId: Long,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val (name, days) = p1 as Pair<String, List<Any?>>
            val fragment = target as CreateOrEditTripTipsFragment
            fragment.mDayFlagAdapter.submitList(days)
            // The insert notice always starts at 0 and spans the whole list; for example, five
            // days cover positions 0 to 4.
            fragment.mDayFlagAdapter.notifyItemRangeInserted(0, days.size)
            if (days.isNotEmpty()) {
                fragment.loadTripTips(fragment.selectionHand.selectPosition + 1, tripId, name)
            } else {
                LoadingDialogHelper.dismissLoading()
            }
            Unit
        }

        1 -> {
            val (name, days) = p1 as Pair<String, List<Any?>>
            val activity = target as TripAllMapPreviewActivity
            activity.mDayFlagAdapter.submitList(days)
            activity.mDayFlagAdapter.notifyItemRangeInserted(0, days.size)
            if (days.isNotEmpty()) {
                // selectData must be a Number, and its int value is used as the day as it is, with
                // no +1 added.
                val dayIndex = (activity.selectionHand.selectData as Number).toInt()
                LoadingDialogHelper.showLoadingDelayed(activity, 300L)
                activity.showDay(tripId, dayIndex)
            }
            Unit
        }

        else -> {
            val (name, days) = p1 as Pair<String, List<Any?>>
            val fragment = target as TripTipsMapPreviewFragment
            fragment.mDayFlagAdapter.submitList(days)
            fragment.mDayFlagAdapter.notifyItemRangeInserted(0, days.size)
            if (days.isNotEmpty()) {
                val dayIndex = (fragment.selectionHand.selectData as Number).toInt()
                fragment.loadDayPlan(dayIndex, tripId, name)
            }
            Unit
        }
    }
}
