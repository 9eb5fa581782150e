package app.travel.schedule

import app.textlayout.DateUtils2
import com.seldevex.app.mood.vm.MonthDayVO
import java.util.Calendar
import java.util.Date

/**
 * Builds the calendar cell of one day of the month named by [titleParts] (year first, month
 * last, as in "2024-08"): its weekday, its day number, its start time and whether it is today.
 */
class MonthDayBuilder(private val titleParts: List<String>) : suspend (Int) -> MonthDayVO {
    override suspend fun invoke(day: Int): MonthDayVO {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(titleParts.first().toInt(), titleParts.last().toInt() - 1, day)
        val time = calendar.timeInMillis
        return MonthDayVO(DateUtils2.weekdayShort(Date(time)), day.toString(), time, DateUtils2.isToday(time))
    }
}
