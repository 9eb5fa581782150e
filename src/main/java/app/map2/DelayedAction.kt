/*
 * A Runnable that runs one of five deferred UI steps on target, chosen by kind, and throws
 * ClassCastException when target is not the type that branch casts to.
 */
package app.map2

import android.content.Context

import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.WeekCalendarView
import com.seldevex.v.databinding.ActivityTripPlanHistoryListLayoutBinding
import com.seldevex.v.databinding.FragmentBookmarkLayoutBinding
import com.seldevex.v.ui.main.BookmarkFragment
import com.seldevex.v.ui.plan.TripPlanHistoryListActivity
import com.seldevex.v.ui.schedule.FragmentScheduleList

class DelayedAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // LoadingDialogHelper.showLoadingDelayed posts this case with the context it was
                // given.
                val context = target as Context
                LoadingDialogHelper.showLoading(context)
            }
            // LoadingDialogHelper.dismissLoading posts this case 100 ms later with the popup it
            // holds.
            1 -> (target as LoadingPopup).hide()
            2 -> ((target as BookmarkFragment).binding as FragmentBookmarkLayoutBinding).refreshLayout.isRefreshing = false
            // Like case 2, this stops the pull-to-refresh spinner.
            3 -> {
                val this_ = target as TripPlanHistoryListActivity
                (this_.binding as ActivityTripPlanHistoryListLayoutBinding).refreshLayout.isRefreshing = false
            }
            else -> (target as FragmentScheduleList).loadSchedules()
        }
    }
}
