package time

import app.textlayout.DateUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The bounds of the month of a time (default time zone). */
object MonthRange {
    /** 00:00:00.000 of the first day of the month of [time]. */
    fun start(time: Long): Long = DateUtils2.startOfMonth(time)

    /** 23:59:59.999 of the last day of the month of [time]. */
    fun end(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = start(time)
        calendar.add(Calendar.MONTH, 1)
        return calendar.timeInMillis - 1
    }
}

/** Date formats of the location report. */
object ReportFormats {
    /** Day plus AM/PM marker ("20240501 上午"): the half-day a fix belongs to. */
    val FORMAT_AM = SimpleDateFormat("yyyyMMdd a", Locale.getDefault())
}
