package timeformat

import app.textlayout.formatDate
import java.text.DateFormat

/** This time in milliseconds written with [format]. */
fun Long.toTimeString(format: DateFormat): String = formatDate(this, format)
