package v2

import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.nextMonth
import com.kizitonwose.calendar.core.previousMonth
import com.kizitonwose.calendar.core.yearMonth
import java.time.YearMonth

/**
 * Written from its caller (app.dispatch3.DispatchLambda kind 25): the weeks of [month] laid out in rows of
 * seven, with [inDays] days of the previous month before its first day and [outDays] of the next month after
 * its last (calendar's MonthData, whose constructor the library keeps internal).
 */
class MonthLayout(private val month: YearMonth, private val inDays: Int, private val outDays: Int) {
    private val firstDay = month.atDay(1).minusDays(inDays.toLong())

    val calendarMonth: CalendarMonth = CalendarMonth(
        month,
        (0 until inDays + month.lengthOfMonth() + outDays).chunked(7).map { week -> week.map { dayOffset -> dayAt(dayOffset) } },
    )

    private fun dayAt(dayOffset: Int): CalendarDay {
        val date = firstDay.plusDays(dayOffset.toLong())
        val position = when (date.yearMonth) {
            month -> DayPosition.MonthDate
            month.previousMonth -> DayPosition.InDate
            month.nextMonth -> DayPosition.OutDate
            else -> throw IllegalArgumentException("Invalid date: $date in month: $month")
        }
        return CalendarDay(date, position)
    }
}
