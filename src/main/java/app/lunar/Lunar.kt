package app.lunar

import android.icu.util.ChineseCalendar
import java.util.Date

/**
 * Chinese lunar date of [date], read from android.icu.util.ChineseCalendar.
 * [year] is the 0-based earthly-branch index of the lunar year (0 = 子) and [day] the lunar day of
 * month (1..30); app.lunartables.LunarTables is 1-based, so callers index LUNAR_YEAR[year + 1]
 * and LUNAR_DAY[day].
 */
class Lunar(date: Date) {
    private val calendar = ChineseCalendar(date)
    private val cycleYear = calendar.get(ChineseCalendar.YEAR) // 1..60 in the sexagenary cycle
    val year: Int = (cycleYear - 1) % 12
    val day: Int = calendar.get(ChineseCalendar.DAY_OF_MONTH)

    /** Heavenly stem of the lunar year, e.g. 丙 (丙午年). */
    fun yearName(): String = STEMS[(cycleYear - 1) % 10]

    /** Lunar month name without 月, e.g. 正, 十, 冬, 腊, with 闰 for a leap month. */
    fun monthName(): String =
        (if (calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else "") + MONTHS[calendar.get(ChineseCalendar.MONTH)]

    private companion object {
        val STEMS = arrayOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")
        val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    }
}
