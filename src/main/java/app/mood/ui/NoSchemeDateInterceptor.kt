/*
 * Blocks every calendar date without a scheme, so only marked dates stay selectable. Clicks on
 * blocked dates are ignored.
 */
package app.mood.ui

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class NoSchemeDateInterceptor : CalendarView.OnCalendarInterceptListener {

    override fun onCalendarIntercept(calendar: Calendar): Boolean {
        return !calendar.hasScheme()
    }

    override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {
    }

}
