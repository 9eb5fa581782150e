/*
 * Keeps a PickDateAndDayBottomSheet in step with its CalendarView: every selection becomes the
 * sheet's today and is shown in tvDate in the dateCn format.
 */
package app.picker2

import app.textlayout.DateUtils2
import app.textlayout.format
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.ixvorix.PickDateAndDayBottomSheet

class PickSheetCalendarListener(
    private val sheet: PickDateAndDayBottomSheet
) : CalendarView.OnCalendarSelectListener {

    /**
     * Out-of-range picks are ignored, so the sheet keeps its last selection.
     */
    override fun onCalendarOutOfRange(calendar: Calendar) {}

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        sheet.today = calendar
        sheet.binding.tvDate.text =
            calendar.timeInMillis.format(asDateFormat = DateUtils2.dateCn)
    }
}
