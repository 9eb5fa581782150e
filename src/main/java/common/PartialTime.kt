package common

import app.textlayout.DateUtils2
import java.text.DateFormat

/** These epoch milliseconds written with [format] (a part of the date, such as "HH:mm"). */
fun Long.toPartialTime(format: DateFormat): String = DateUtils2.format(this, format)
