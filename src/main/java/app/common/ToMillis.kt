package app.common

import com.blankj.utilcode.util.TimeUtils
import java.text.DateFormat

/** This date text, read with [format], as epoch milliseconds (-1 when it can't be read). */
fun String.toMillis(format: DateFormat): Long = TimeUtils.string2Millis(this, format)
