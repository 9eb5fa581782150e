// Stand-in for com.haibin:calendarview (CalendarView library by huanghaibin, not served by the
// registry): the day model Calendar with its Scheme marks. Only the members the app uses.
package com.haibin.calendarview

import java.io.Serializable

class Calendar : Serializable, Comparable<Calendar> {
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    /** Day of week, 0 = Sunday. */
    var week: Int = 0
    var isCurrentMonth: Boolean = false
    var isCurrentDay: Boolean = false
    var isWeekend: Boolean = false
    var lunar: String = ""
    var scheme: String? = null
    var schemeColor: Int = 0
    var schemes: List<Scheme>? = null

    fun hasScheme(): Boolean = !scheme.isNullOrEmpty() || !schemes.isNullOrEmpty()

    fun isSameMonth(calendar: Calendar): Boolean = year == calendar.year && month == calendar.month

    val timeInMillis: Long
        get() {
            val c = java.util.Calendar.getInstance()
            c.clear()
            c.set(year, month - 1, day)
            return c.timeInMillis
        }

    fun mergeScheme(from: Calendar) {
        scheme = from.scheme
        schemeColor = from.schemeColor
        schemes = from.schemes
    }

    fun clearScheme() {
        scheme = null
        schemeColor = 0
        schemes = null
    }

    override fun compareTo(other: Calendar): Int = toString().toInt().compareTo(other.toString().toInt())

    override fun equals(other: Any?): Boolean =
        other is Calendar && other.year == year && other.month == month && other.day == day

    override fun hashCode(): Int = (year * 100 + month) * 100 + day

    /** yyyyMMdd, the key of the scheme maps. */
    override fun toString(): String =
        "$year" + (if (month < 10) "0$month" else "$month") + (if (day < 10) "0$day" else "$day")

    /** One mark of a day. */
    class Scheme : Serializable {
        var type: Int = 0
        var shcemeColor: Int = 0
        var scheme: String? = null
        var other: String? = null
        var obj: Any? = null

        constructor()
        constructor(shcemeColor: Int, scheme: String?) {
            this.shcemeColor = shcemeColor
            this.scheme = scheme
        }
    }

    companion object {
        fun of(c: java.util.Calendar): Calendar = Calendar().apply {
            year = c.get(java.util.Calendar.YEAR)
            month = c.get(java.util.Calendar.MONTH) + 1
            day = c.get(java.util.Calendar.DAY_OF_MONTH)
            week = c.get(java.util.Calendar.DAY_OF_WEEK) - 1
            isWeekend = week == 0 || week == 6
        }
    }
}
