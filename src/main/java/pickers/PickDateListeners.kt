package pickers

import android.view.View
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.seldevex.android.base.views.pick.PickDateAndDayBottomSheet

/** Keeps the day picked in the sheet's calendar as the sheet's [PickDateAndDayBottomSheet.calendar]. */
class CalendarSelectListener(private val sheet: PickDateAndDayBottomSheet) : CalendarView.OnCalendarSelectListener {
    override fun onCalendarOutOfRange(calendar: Calendar) {}

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        sheet.calendar = calendar
    }
}

/** The sheet's buttons: kind 0 cancels, kind 1 hands the picked day (if any) to the callback; both close the sheet. */
class ButtonClickListener(private val sheet: PickDateAndDayBottomSheet, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) {
            sheet.calendar?.let { sheet.callback?.invoke(it) }
        }
        sheet.dismiss()
    }
}
