// Stand-in for com.haibin:calendarview (not served by the registry): the calendar widget, one month
// at a time (a fling left or right turns the month), drawn by the month view named in the layout's
// app:month_view attribute. Only the members the app uses.
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import kotlin.math.abs

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar)
        fun onCalendarSelect(calendar: Calendar, isClick: Boolean)
    }

    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    interface OnCalendarRangeSelectListener {
        fun onCalendarSelectOutOfRange(calendar: Calendar)
        fun onSelectOutOfRange(calendar: Calendar, isOutOfMinRange: Boolean)
        fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean)
    }

    interface OnCalendarInterceptListener {
        fun onCalendarIntercept(calendar: Calendar): Boolean
        fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean)
    }

    private val today: Calendar = Calendar.of(java.util.Calendar.getInstance())

    val curYear: Int get() = today.year
    val curMonth: Int get() = today.month
    val curDay: Int get() = today.day

    var selectedCalendar: Calendar = today
        private set

    private var rangeStart: Calendar? = null
    private var rangeEnd: Calendar? = null
    var minSelectRange: Int = -1
    var maxSelectRange: Int = -1

    private var minDate: Calendar = Calendar().apply { year = 1971; month = 1; day = 1 }
    private var maxDate: Calendar = Calendar().apply { year = 2055; month = 12; day = 31 }

    private var shownYear = today.year
    private var shownMonth = today.month

    private val schemes = HashMap<String, Calendar>()

    private var selectListener: OnCalendarSelectListener? = null
    private var monthChangeListener: OnMonthChangeListener? = null
    private var rangeListener: OnCalendarRangeSelectListener? = null
    private var interceptListener: OnCalendarInterceptListener? = null

    private val monthView: MonthView = createMonthView(attrs)

    /**
     * Months turn here only through a horizontal fling faster than 600 pixels per second, which
     * changes the month at once. The library instead pages months through a ViewPager that follows
     * the finger.
     */
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (abs(velocityX) > abs(velocityY) && abs(velocityX) > 600) {
                if (velocityX < 0) scrollToNext() else scrollToPre()
                return true
            }
            return false
        }
    })

    init {
        orientation = VERTICAL
        monthView.host = this
        monthView.prepareMetrics((56 * resources.displayMetrics.density).toInt())
        addView(monthView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        fillMonth()
    }

    private fun createMonthView(attrs: AttributeSet?): MonthView {
        val name = attrs?.getAttributeValue("http://schemas.android.com/apk/res-auto", "month_view")
        if (!name.isNullOrEmpty()) {
            try {
                return Class.forName(name).getConstructor(Context::class.java).newInstance(context) as MonthView
            } catch (_: Exception) {
            }
        }
        return DefaultMonthView(context)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        gestures.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    /** The shown month's days, with the leading and trailing days of the next and previous months. */
    private fun fillMonth() {
        val c = java.util.Calendar.getInstance()
        c.clear()
        c.set(shownYear, shownMonth - 1, 1)
        // Weeks always start on Sunday in this stub, because the only attribute it reads is
        // month_view. The library lets the layout or the code choose Sunday, Monday or Saturday.
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1))
        val items = ArrayList<Calendar>(42)
        do {
            for (i in 0 until 7) {
                val day = Calendar.of(c)
                day.isCurrentMonth = day.year == shownYear && day.month == shownMonth
                day.isCurrentDay = day == today
                schemes[day.toString()]?.let { day.mergeScheme(it) }
                items.add(day)
                c.add(java.util.Calendar.DAY_OF_MONTH, 1)
            }
        } while (c.get(java.util.Calendar.MONTH) == shownMonth - 1 && c.get(java.util.Calendar.YEAR) == shownYear)
        monthView.mItemsReplace(items)
        monthView.requestLayout()
        monthView.invalidate()
    }

    private fun showMonth(year: Int, month: Int) {
        val changed = year != shownYear || month != shownMonth
        shownYear = year
        shownMonth = month
        fillMonth()
        if (changed) monthChangeListener?.onMonthChange(year, month)
    }

    fun scrollToNext() {
        if (shownMonth == 12) showMonth(shownYear + 1, 1) else showMonth(shownYear, shownMonth + 1)
    }

    fun scrollToPre() {
        if (shownMonth == 1) showMonth(shownYear - 1, 12) else showMonth(shownYear, shownMonth - 1)
    }

    @JvmOverloads
    fun scrollToCalendar(year: Int, month: Int, day: Int, smoothScroll: Boolean = false) {
        val target = Calendar().apply { this.year = year; this.month = month; this.day = day }
        if (!isInRange(target)) return
        showMonth(year, month)
        schemes[target.toString()]?.let { target.mergeScheme(it) }
        target.isCurrentMonth = true
        target.isCurrentDay = target == today
        selectedCalendar = target
        monthView.invalidate()
        selectListener?.onCalendarSelect(target, false)
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        selectListener = listener
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) {
        monthChangeListener = listener
    }

    fun setOnCalendarRangeSelectListener(listener: OnCalendarRangeSelectListener?) {
        rangeListener = listener
    }

    fun setOnCalendarInterceptListener(listener: OnCalendarInterceptListener?) {
        interceptListener = listener
    }

    fun setRange(minYear: Int, minMonth: Int, minDay: Int, maxYear: Int, maxMonth: Int, maxDay: Int) {
        val min = java.util.Calendar.getInstance().apply { clear(); set(minYear, minMonth - 1, minDay) }
        val max = java.util.Calendar.getInstance().apply { clear(); set(maxYear, maxMonth - 1, maxDay) }
        minDate = Calendar.of(min)
        maxDate = Calendar.of(max)
        fillMonth()
    }

    fun isInRange(calendar: Calendar): Boolean = calendar >= minDate && calendar <= maxDate

    fun setSchemeDate(map: Map<String, Calendar>?) {
        schemes.clear()
        if (map != null) schemes.putAll(map)
        fillMonth()
    }

    /** Adds or replaces the marks of the given days, keeping the others. */
    fun updateSchemeDate(map: Map<String, Calendar>?) {
        if (map != null) schemes.putAll(map)
        fillMonth()
    }

    fun clearSchemeDate() {
        schemes.clear()
        fillMonth()
    }

    fun hasSchemeDate(): Boolean = schemes.isNotEmpty()

    fun setCalendarItemHeight(height: Int) {
        monthView.prepareMetrics(height)
        monthView.requestLayout()
    }

    fun setSelectCalendarRange(start: Calendar, end: Calendar) {
        rangeStart = start
        rangeEnd = if (end < start) null else end
        monthView.invalidate()
    }

    /** Every day from the picked start to the picked end; just the start while no end is picked. */
    val selectCalendarRange: List<Calendar>
        get() {
            val start = rangeStart ?: return emptyList()
            val end = rangeEnd ?: return listOf(start)
            val out = ArrayList<Calendar>()
            val c = java.util.Calendar.getInstance().apply { clear(); set(start.year, start.month - 1, start.day) }
            while (true) {
                val day = Calendar.of(c)
                if (day > end) break
                schemes[day.toString()]?.let { day.mergeScheme(it) }
                out.add(day)
                c.add(java.util.Calendar.DAY_OF_MONTH, 1)
            }
            return out
        }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    internal fun interceptsDay(calendar: Calendar): Boolean = interceptListener?.onCalendarIntercept(calendar) ?: false

    internal fun onDayClicked(calendar: Calendar) {
        val intercept = interceptListener
        if (intercept != null && intercept.onCalendarIntercept(calendar)) {
            intercept.onCalendarInterceptClick(calendar, true)
            return
        }
        if (!isInRange(calendar)) {
            selectListener?.onCalendarOutOfRange(calendar)
            rangeListener?.onCalendarSelectOutOfRange(calendar)
            return
        }
        if (monthView is RangeMonthView) {
            val start = rangeStart
            if (start == null || rangeEnd != null || calendar < start) {
                rangeStart = calendar
                rangeEnd = null
                rangeListener?.onCalendarRangeSelect(calendar, false)
            } else {
                rangeEnd = calendar
                val size = selectCalendarRange.size
                if (minSelectRange > 0 && size < minSelectRange) {
                    rangeEnd = null
                    rangeListener?.onSelectOutOfRange(calendar, true)
                } else if (maxSelectRange > 0 && size > maxSelectRange) {
                    rangeEnd = null
                    rangeListener?.onSelectOutOfRange(calendar, false)
                } else {
                    rangeListener?.onCalendarRangeSelect(calendar, true)
                }
            }
            monthView.invalidate()
            return
        }
        selectedCalendar = calendar
        if (!calendar.isCurrentMonth) showMonth(calendar.year, calendar.month)
        monthView.invalidate()
        selectListener?.onCalendarSelect(calendar, true)
    }

    /** Plain day numbers with a dot under marked days, for layouts that name no month view. */
    private class DefaultMonthView(context: Context) : MonthView(context) {
        override fun onDrawSelected(canvas: android.graphics.Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, minOf(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint)
            return true
        }

        override fun onDrawScheme(canvas: android.graphics.Canvas, calendar: Calendar, x: Int, y: Int) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 10f, 6f, mSchemePaint)
        }

        override fun onDrawText(canvas: android.graphics.Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
            val paint = when {
                isSelected -> mSelectTextPaint
                calendar.isCurrentDay -> mCurDayTextPaint
                calendar.isCurrentMonth -> mCurMonthTextPaint
                else -> mOtherMonthTextPaint
            }
            canvas.drawText(calendar.day.toString(), x + mItemWidth / 2f, y + mTextBaseLine, paint)
        }
    }
}
