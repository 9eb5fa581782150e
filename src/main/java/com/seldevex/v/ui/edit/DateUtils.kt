package com.seldevex.v.ui.edit

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Flight times: stored UTC millis shown in the time zone of the airport they belong to. */
object DateUtils {

    /** 2024年12月07日 11:50 */
    const val C_F_H_M = "yyyy年MM月dd日 HH:mm"

    /** 11:50 */
    const val C_H_M = "HH:mm"

    /** 12月07日 */
    const val C_M_D = "MM月dd日"

    /** [utc] as [pattern] in [timeZone] (an id such as "Asia/Shanghai" or "GMT+08:00"; none: the device's zone). */
    @JvmStatic
    fun millisecondConvertTimeTZ(pattern: String, utc: Long, timeZone: String?): String {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        if (!timeZone.isNullOrEmpty()) format.timeZone = TimeZone.getTimeZone(timeZone)
        return format.format(Date(utc))
    }

    @JvmStatic
    fun getDateFormatWithTZ(pattern: String, utc: Long, timeZone: String?): String =
        millisecondConvertTimeTZ(pattern, utc, timeZone)

    /** [text], or [default] when it is null or blank. */
    @JvmStatic
    fun orDefault(text: String?, default: String): String = if (text.isNullOrBlank()) default else text
}
