/*
 * Blocks calendar dates whose timestamp is later than the current system time. Clicks on blocked
 * dates are ignored.
 */
package app.mood.ui

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class FutureDateInterceptor : CalendarView.OnCalendarInterceptListener {

    override fun onCalendarIntercept(calendar: Calendar): Boolean {
        return calendar.timeInMillis > System.currentTimeMillis()
    }

    override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
    }

}
