package callbacks

import com.haibin.calendarview.CalendarView
import com.seldevex.android.base.views.pick.PickDateAndDayBottomSheet

/** Shows the month the sheet's calendar was paged to, as "2024年5月", in the sheet's header. */
class MonthChangeListener(private val sheet: PickDateAndDayBottomSheet, private val kind: Int) : CalendarView.OnMonthChangeListener {
    override fun onMonthChange(year: Int, month: Int) {
        sheet.binding.tvDate.text = "${year}年${month}月"
    }
}
