/*
 * Evaluated by kind. Kind 0 returns the empty-view ViewStub and needs the fragment's view to
 * exist. Other kinds schedule a delayed action on the UI thread.
 */
package app.schedule2

import com.blankj.utilcode.util.ThreadUtils

import android.view.ViewStub
import app.map2.DelayedAction
import com.seldevex.v.R
import com.seldevex.v.ui.schedule.FragmentScheduleList

class ScheduleListInitializer(
    private val scheduleList: FragmentScheduleList,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> scheduleList.requireView().findViewById<ViewStub>(R.id.v_stub_empty_view)
        else -> {
            // Posted to run 150 ms later instead of now, and Unit returns at once.
            ThreadUtils.runOnUiThreadDelayed(DelayedAction(scheduleList, 6), 150L)
            Unit
        }
    }
}
