/*
 * Callback chosen by kind. Kind 0 takes a loaded Schedule, stores it on the screen and renders it.
 * Other kinds take a rationale dialog builder and make its positive button run the calendar sync
 * in ScheduleDetailsAction kind 0.
 */
package app.schedule2

import app.permission.util.RationaleDialogBuilder
import com.seldevex.datasource.vo.Schedule
import com.seldevex.v.ui.schedule.ScheduleDetailsScreen

class ScheduleDataHandler(
    private val screen: ScheduleDetailsScreen,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val schedule = p1 as Schedule
                screen.schedule = schedule
                screen.showSchedule(schedule)
            }

            else -> {
                val builder = p1 as RationaleDialogBuilder
                builder.onPositive = ScheduleDetailsAction(screen, 0)
            }
        }
    }
}
