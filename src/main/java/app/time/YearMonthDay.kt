package app.time

import java.util.Calendar

/** The year, month (1-12) and day of month of these epoch milliseconds, in the device time zone. */
fun Long.getYearMonthDay(): Triple<Int, Int, Int> {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return Triple(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
}
