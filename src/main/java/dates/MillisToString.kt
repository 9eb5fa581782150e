package dates

import app.textlayout.DateUtils2
import java.text.DateFormat

/** [millis] written with [format] ([DateUtils2.format]). */
fun millisToString(millis: Long, format: DateFormat): String = DateUtils2.format(millis, format)
