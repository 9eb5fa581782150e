/*
 * Rebuilds a HeatMapCalendarState from the five-entry list HeatMapStateSaver writes, passing the
 * entries to CalendarInternals in that same order.
 */
package app.calendar3

import app.calendar.state.CalendarInternals
import com.kizitonwose.calendar.compose.heatmapcalendar.HeatMapCalendarState

import java.time.DayOfWeek
import java.time.YearMonth

object HeatMapStateRestorer : (List<Any?>) -> HeatMapCalendarState {
    override fun invoke(list: List<Any?>): HeatMapCalendarState {
        val month = list[0] as YearMonth
        // Each cast throws if an entry is not in the saver's order.
        return CalendarInternals.heatMapCalendarState(month, list[1] as YearMonth, list[2] as YearMonth, list[3] as DayOfWeek, list[4])
    }
}
