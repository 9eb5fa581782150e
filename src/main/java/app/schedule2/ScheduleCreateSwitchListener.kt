/*
 * Writes a switch's state into the fragment's schedule. Kind 0 sets isClock; any other kind sets
 * isAllDay and redraws the time labels, using weekdayDateFormat for all-day schedules and
 * dateWeekTimeHm otherwise.
 */
package app.schedule2

import android.widget.CompoundButton
import app.textlayout.DateUtils2
import com.seldevex.v.ui.schedule.FragmentScheduleCreate

class ScheduleCreateSwitchListener(private val fragment: FragmentScheduleCreate, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (kind == 0) {
            fragment.schedule.isClock = isChecked
        } else {
            fragment.schedule.isAllDay = isChecked
            val format =
                if (isChecked) DateUtils2.weekdayDateFormat
                else DateUtils2.dateWeekTimeHm
            fragment.setTimeLabels(format)
        }
    }
}
