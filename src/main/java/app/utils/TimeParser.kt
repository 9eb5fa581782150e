package app.utils

import app.common.toDateFormat
import app.common.toMillis
import java.text.DateFormat

/** Parses date strings to epoch millis with a given format. */
object TimeParser {

    fun parse(text: String, format: DateFormat): Long = text.toMillis(format)

    fun dateFormat(pattern: String): DateFormat = pattern.toDateFormat()
}
