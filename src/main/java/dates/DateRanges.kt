package dates

import app.textlayout.DateUtils2
import java.text.DateFormat

/** The dates the home calendar marks: schedule start dates and the days of plans and schedules. */
object DateRanges {
    /** The format schedule start dates are stored in ("yyyy-MM-dd"). */
    val parseFormat: DateFormat get() = DateUtils2.FORMAT

    /** The format of the day keys ("yyyy-MM-dd"). */
    val dayFormat: DateFormat get() = DateUtils2.FORMAT

    /** Every day from [start] to [end], as the start of each day. */
    fun daysBetween(start: Long, end: Long): List<Long> = DateUtils2.daysBetween(start, end)
}
