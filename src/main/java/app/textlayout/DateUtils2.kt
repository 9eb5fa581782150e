/*
 * Keeps many shared date formatters, each built once from a pattern through toDateFormat, plus
 * aliases that point at those same instances. Helpers find day and month boundaries with Calendar
 * or java.time in the device's default time zone. The same-day and same-month checks compare
 * formatted strings rather than calendar fields. The many format, formatTime, formatDate and
 * start/end names, both in the object and as top-level Long functions, route to the single
 * format(timeStamp, DateFormat) call or to startOfDay and endOfDay.
 */
package app.textlayout

import android.annotation.SuppressLint
import app.common.toDateFormat
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils2 {
    /**
     * 日期格式常用标识符：
     * yyyy - 四位数年份        MM - 两位数月份          dd - 两位数日期
     * HH - 24小时制小时        mm - 两位数分钟          ss - 两位数秒
     * EE - 星期缩写(一/二...)   EEEE - 星期全称(星期一...)
     * a - 上午/下午标记        S - 毫秒
     */
    val dateCn = "yyyy年MM月dd日".toDateFormat()

    @SuppressLint("SimpleDateFormat")
    private val monthCn = "yyyy年\nMM月dd日".toDateFormat()

    /**
     * The quoted comma is a literal, so the two-digit year is written twice around it: 2024 gives
     * "24,24".
     */
    @SuppressLint("SimpleDateFormat")
    private val yearCountCn = "yy','yy".toDateFormat()

    val weekdayDateFormat = "yyyy年MM月dd日 EE".toDateFormat()
    private val weekDayFormat2 = "yyyy年MM月dd日 EEEE".toDateFormat()
    /**
     * The pattern holds a real line break, so the year sits on its own line above the month and
     * day. monthCn is the same layout without the weekday.
     */
    val dateWeekNewline = "yyyy年\nMM月dd日 EE".toDateFormat()
    private val dateTimeHm = "yyyy年MM月dd日 HH:mm".toDateFormat()
    private val dateHour = "yyyy年MM月dd日 HH".toDateFormat()
    /**
     * Has the same pattern as FORMAT_YYYYMMDD_HHmm, but it is a separate instance.
     */
    private val dateHour2 = "yyyyMMddHHmm".toDateFormat()
    val dateWeekTimeHm =
        "yyyy年MM月dd日 EE HH:mm".toDateFormat()

    // ==================== 基础日期格式 ====================
    /** ISO标准日期格式：2024-12-07 */
    val isoDate = "yyyy-MM-dd".toDateFormat()

    /** 日：07 */
    private val dayOfMonthFormat = "dd".toDateFormat()

    /** 月份/年份：12/2024 */
    private val monthYearFormat = "MM/yyyy".toDateFormat()

    /** 带上下午的日期：2024-12-07 下午 */
    private val isoDateAmPm = "yyyy-MM-dd a".toDateFormat()

    /** 紧凑日期（无分隔符）：20241207 */
    val compactDate = "yyyyMMdd".toDateFormat()

    // ==================== 中文日期格式 ====================

    /** 中文年月：2024年12月 */
    private val yearMonthCn = "yyyy年MM月".toDateFormat()

    /** 标准年月：2024-12 */
    val isoYearMonth = "yyyy-MM".toDateFormat()

    /** 中文月日：12月07日 */
    private val monthDayCn = "MM月dd日".toDateFormat()

    /** 月日带点：12.07 */
    private val monthDotDay = "MM.dd".toDateFormat()

    /** 月日带斜杠：12/07 */
    private val monthSlashDay = "MM/dd".toDateFormat()

    /** 月日带星期：12月07日 EE */
    private val monthDayWeek = "MM月dd日 EE".toDateFormat()

    /** 星期在前：EE 12月07日 */
    private val weekMonthDay = "EE MM月dd日".toDateFormat()

    // ==================== 时间格式 ====================
    /** 小时分钟：11:50 */
    val hourMinute = "HH:mm".toDateFormat()

    /** 星期+小时分钟：EE 11:50 */
    private val weekHourMinute = "EE HH:mm".toDateFormat()

    /** 小时：11 */
    private val hourFormat = "HH".toDateFormat()

    /** 小时分钟秒：11:50:30 */
    val hourMinuteSecond = "HH:mm:ss".toDateFormat()

    /** 月日小时分钟：11月04日 11:50 */
    private val monthDayHourMinute = "MM月dd日 HH:mm".toDateFormat()

    // ==================== 点分隔格式 ====================
    /** 点分隔完整日期时间：2024.12.16 11:50 */
    val dottedDateTime = "yyyy.MM.dd HH:mm".toDateFormat()

    // ==================== 中文格式 ====================
    /** 上下午标记：上午/下午 */
    private val amPmFormat = "a".toDateFormat()

    /** 星期全称：星期一 */
    val weekdayNameFormat = "EEEE".toDateFormat()


    /**
     * 返回指定时间戳当天的最后一刻（23:59:59.999）
     *
     * 例如：2023-08-15 10:00 → 返回 2023-08-15 23:59:59.999
     *
     * @param timeStamp 任意毫秒级时间戳
     * @return 当天最后一刻的时间戳（毫秒级）
     */
    fun endOfDay(timeStamp: Long): Long {
        // Calendar.getInstance uses the default time zone, so which day a timestamp falls in, and
        // so the result, depends on the device's zone setting. startOfDay works the same way.
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeStamp
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        cal.set(Calendar.MILLISECOND, 999)
        return cal.timeInMillis
    }

    /**
     * 获取指定时间戳当天的起始时间（0点）
     *
     * 例如：假设 timeStamp 对应 2023-08-15 10:00，则返回 2023-08-15 00:00:00 的毫秒时间戳。
     *
     * @param timeStamp 需要计算的时间戳（毫秒）
     * @return 当天起始的时间戳
     */
    fun startOfDay(timeStamp: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeStamp
        // 将时间设置为0点
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    /**
     * 获取指定时间戳所在月份每一天的时间戳（保留原时间戳的时分秒）
     *
     * @param timeStamp 需要计算的时间戳（毫秒）
     * @return 当月每一天的时间戳列表
     */
    fun daysOfMonth(timeStamp: Long): ArrayList<Long> {
        // Working in LocalDateTime keeps the original time of day on every entry. endRange is the
        // month's last day, found as the first of the next month minus one day, and the loop
        // includes it. Example: 2024-02-10 08:30 yields 29 entries, from 2024-02-01 08:30 through
        // 2024-02-29 08:30.
        var startRange =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(timeStamp), ZoneId.systemDefault())
                .withDayOfMonth(1)
        val endRange = startRange.plusMonths(1).withDayOfMonth(1).minusDays(1)
        // 添加本月所有时间
        val days = ArrayList<Long>()
        while (startRange <= endRange) {
            val instant = startRange.atZone(ZoneId.systemDefault()).toInstant()
            days.add(instant.toEpochMilli())
            startRange = startRange.plusDays(1)
        }
        return days
    }

    /** 从起始时间戳开始按天递增，返回小于结束时间戳的所有时间戳 */
    fun daysBetween(startTimeStamp: Long, endTimeStamp: Long):ArrayList<Long>{
        // The start is included and the end is not, and a start at or after the end gives an empty
        // list. Example: Monday 09:00 to Wednesday 09:00 yields Monday 09:00 and Tuesday 09:00.
        // Adding Calendar.DATE keeps the same wall-clock time from day to day.
        val list = ArrayList<Long>()
        val cal = Calendar.getInstance()
        cal.timeInMillis = startTimeStamp
        while (cal.timeInMillis < endTimeStamp){
            list.add(cal.timeInMillis)
            cal.add(Calendar.DATE, 1)
        }
        return list
    }

    /**
     * 根据给定日期返回当前默认语言环境下的星期简写
     *
     *
     * @param date 需要格式化的 Date 对象
     * @return 本地化的星期简写字符串
     */
    fun weekdayShort(date: Date): String {
        // A new formatter is built on every call with the current default locale, so the
        // abbreviation follows the device language at the time of the call.
        return SimpleDateFormat("EE", Locale.getDefault()).format(date)
    }

    /**
     * 获取指定时间戳所在月份的第一天的起始时间（0点）
     *
     * 逻辑：将日期设置为当月的第一天，并将时间归零
     *
     * 例如：假设 timeStamp 对应 2024-08-15，则返回 2024-08-01 00:00:00 的毫秒时间戳。
     *
     * @param timeStamp 需要计算的时间戳（毫秒）
     * @return 当月第一天起始的时间戳
     */
    fun startOfMonth(timeStamp: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeStamp
        cal.add(Calendar.YEAR, 0)
        cal.add(Calendar.MONTH, 0)
        // 将日期设置为当月的第一天，时间归零
        cal.set(Calendar.DAY_OF_MONTH, 1)
        // The day is set to 1 first, and then every clock field is zeroed, so any time within the
        // month maps to the same result.
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    /**
     * 判断给定时间戳是否与当前时间处于同一个月份
     *
     * 实现方式：格式化为 "yyyyMM" 格式后进行比较
     *
     * @param timeStamp 需要判断的时间戳（毫秒）
     * @return 是否同月（true 表示同月，false 表示不同月）
     */
    fun isSameMonthAsNow(timeStamp: Long): Boolean {
        // 格式化为 "yyyyMM" 格式，用于月份比较
        val format = "yyyyMM".toDateFormat()
        // Both sides go through the same pattern, so the same month in another year still differs:
        // "202312" against "202412".
        return format.format(Date(timeStamp)) == format.format(Date())
    }

    //判断两个时间戳是否为同一天（按 yyyyMMdd 比较）
    fun isSameDay(origin: Long, other: Long):Boolean{
        // Two times count as the same day only when their yyyyMMdd strings match, so 23:59 and
        // 00:00 of the next day differ although they are one minute apart.
        val format = "yyyyMMdd".toDateFormat()
        return format .format(Date(origin)) == format.format(Date(other))
    }
    //判断两个时间戳是否为同一个月（按 yyyyMM 比较）
    fun isSameMonth(origin: Long, other: Long):Boolean{
        // Compares only year and month, so the first and last day of a month match, but the same
        // month in different years does not.
        val format = "yyyyMM".toDateFormat()
        return format .format(Date(origin)) == format.format(Date(other))
    }

    /**
     * The Lazy object itself is exposed, so callers read the formatter through value, and the
     * first read builds it.
     */
    val lazyCalendarFormat = lazy {
        "yyyy".toDateFormat()
    }
    /**
     * Backs dayFormat by delegation, so this formatter is built on the first read of dayFormat.
     */
    private val lazyDateFormat = lazy {
        "MM月dd".toDateFormat()
    }


    // 中文月份名称
    val chineseMonthNames = buildList {
        // Twelve names in calendar order with index 0 for the first month, which matches the
        // zero-based Calendar.MONTH.
        add("一月")
        add("二月")
        add("三月")
        add("四月")
        add("五月")
        add("六月")
        add("七月")
        add("八月")
        add("九月")
        add("十月")
        add("十一月")
        add("十二月")
    }


    // ==================== 常用格式与格式化 ====================
    val FORMAT = "yyyy-MM-dd".toDateFormat()
    /**
     * These four names refer to the very same instance as FORMAT, so a setting changed on any of
     * them, such as its time zone, applies to all five.
     */
    val DEFAULT_FORMAT = FORMAT
    val DAY_FORMAT = FORMAT
    val FORMAT_QUERY = FORMAT
    val FORMAT_YMD = FORMAT
    val FORMAT_YMD_A = "yyyy-MM-dd a".toDateFormat()
    val FORMAT_YM = "yyyy-MM".toDateFormat()
    val FORMAT_HH_MM = "HH:mm".toDateFormat()
    val FORMAT_HH_MM_SS = "HH:mm:ss".toDateFormat()
    val FORMAT_EE = "EE".toDateFormat()
    val FORMAT_MM_DD = "MM-dd".toDateFormat()
    val FORMAT_MMDD = "MM月dd日".toDateFormat()
    val FORMAT_MM_DD_EE = "MM月dd日 EE".toDateFormat()
    val FORMAT_MM_DOT_DD = "MM.dd".toDateFormat()
    val FORMAT_MD_HH_MM = "MM-dd HH:mm".toDateFormat()
    val FORMAT_YYYYMMDD_HHmm = "yyyyMMddHHmm".toDateFormat()
    val FORMAT_D = "dd".toDateFormat()
    val FORMAT_AM = "a".toDateFormat()
    /** The day of the week, "星期二": the weekday line under a date. */
    val FORMAT_EE2 = "EEEE".toDateFormat()
    /**
     * Returns yearMonthCn on every read, the same instance each time.
     */
    val YEAR_MONTH: DateFormat get() = yearMonthCn

    /** Month and day, "12月07": the key footprints are grouped by and the text of the week's day tabs. */
    val dayFormat: DateFormat by lazyDateFormat

    /** The date a sheet's header shows: 2024年12月07日. */
    val pattern: DateFormat get() = dateCn

    /** A day as the location log names it: 2024-12-07. */
    val dateFormat: DateFormat get() = FORMAT

    /** 2024.12.07 */
    val dottedDateCn = "yyyy.MM.dd".toDateFormat()

    /** The start of the day of [timeStamp]: the day the footprint map's track is queried for. */
    fun toQueryRange(timeStamp: Long): Long = startOfDay(timeStamp)

    /**
     * Another yyyy-MM-dd formatter, but not the FORMAT instance.
     */
    val FORMAT_YYYY_MM_DD: SimpleDateFormat get() = isoDate
    /**
     * Returns yearMonthCn, so the output takes the "2024年12月" form rather than a hyphenated year
     * and month.
     */
    val FORMAT_YYYY_MM: SimpleDateFormat get() = yearMonthCn
    val FORMAT_YYYYMMDD: SimpleDateFormat get() = compactDate
    val FORMAT_EE_MM_DD: SimpleDateFormat get() = weekMonthDay
    val FORMAT_EE_HH_MM: SimpleDateFormat get() = weekHourMinute
    val FORMAT_YYYYMMDD_EE_HHmm: SimpleDateFormat get() = dateWeekTimeHm
    /**
     * Only hour and minute, such as "11:50", taken from hourMinute.
     */
    val FORMAT_TODAY_TIME: SimpleDateFormat get() = hourMinute
    val FORMAT_DATE_TIME: SimpleDateFormat get() = dateTimeHm

    /**
     * This and the next three functions all return pattern.toDateFormat(), so they differ only in
     * name.
     */
    fun getDateFormat(pattern: String): SimpleDateFormat = pattern.toDateFormat()

    fun getFormat(pattern: String): SimpleDateFormat = pattern.toDateFormat()

    fun getFormatter(pattern: String): SimpleDateFormat = pattern.toDateFormat()

    fun getSafeFormat(pattern: String): SimpleDateFormat = pattern.toDateFormat()

    /**
     * The default FORMAT prints yyyy-MM-dd. formatTime and formatDate below share this default, so
     * when called without a formatter they also print only the date.
     */
    fun format(timeStamp: Long, format: DateFormat = FORMAT): String = format.format(Date(timeStamp))

    /**
     * Builds the formatter from the pattern through toDateFormat on each call.
     */
    fun format(timeStamp: Long, pattern: String): String = format(timeStamp, pattern.toDateFormat())

    fun formatTime(timeStamp: Long, format: DateFormat = FORMAT): String = format(timeStamp, format)

    fun formatDate(timeStamp: Long, format: DateFormat = FORMAT): String = format(timeStamp, format)

    fun formatMillis(timeStamp: Long, pattern: String): String = format(timeStamp, pattern.toDateFormat())

    /**
     * Formats the current system time.
     */
    fun getNowString(format: DateFormat): String = format(System.currentTimeMillis(), format)

    /** [value] with [decimals] digits after the point. */
    fun formatDecimals(value: Double, decimals: Int): String = String.format(Locale.US, "%.${decimals}f", value)

    /**
     * Uses the same yyyyMMdd comparison as isSameDay, measured against the current time.
     */
    fun isToday(timeStamp: Long): Boolean = isSameDay(timeStamp, System.currentTimeMillis())

    fun week(date: Date): String = weekdayShort(date)

    /**
     * startOf and dayStart, like endOf and dayEnd below, only forward to startOfDay and endOfDay.
     * week only forwards to weekdayShort.
     */
    fun startOf(timeStamp: Long): Long = startOfDay(timeStamp)

    fun dayStart(timeStamp: Long): Long = startOfDay(timeStamp)

    fun endOf(timeStamp: Long): Long = endOfDay(timeStamp)

    fun dayEnd(timeStamp: Long): Long = endOfDay(timeStamp)

}

// The time formatting helpers callers import by name; each formats a time in milliseconds.

fun Long.formatMillis(format: DateFormat): String = DateUtils2.format(this, format)

@JvmName("formatMillisOf")
fun formatMillis(timeStamp: Long, format: DateFormat): String = DateUtils2.format(timeStamp, format)

fun Long.formatTime(format: DateFormat): String = DateUtils2.format(this, format)

/**
 * Goes through the pattern overload, so the formatter is built from the string on every call.
 */
fun Long.formatTime(pattern: String): String = DateUtils2.format(this, pattern)

@JvmName("formatTimeOf")
fun formatTime(timeStamp: Long, format: DateFormat): String = DateUtils2.format(timeStamp, format)

fun Long.formatDate(format: DateFormat): String = DateUtils2.format(this, format)

@JvmName("formatDateOf")
fun formatDate(timeStamp: Long, format: DateFormat): String = DateUtils2.format(timeStamp, format)

fun Long.format(asDateFormat: DateFormat): String = DateUtils2.format(this, asDateFormat)

@JvmName("formatOf")
fun format(timeStamp: Long, format: DateFormat): String = DateUtils2.format(timeStamp, format)

/** The last millisecond of this time's day. */
fun Long.endOfDay(): Long = DateUtils2.endOfDay(this)

/** The first millisecond of this time's day. */
fun Long.startOfDay(): Long = DateUtils2.startOfDay(this)

/** Year and month, as "yyyy-MM". */
val isoYearMonth get() = DateUtils2.isoYearMonth
