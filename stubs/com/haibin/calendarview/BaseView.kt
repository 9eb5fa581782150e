// Stand-in for com.haibin:calendarview (not served by the registry): the drawing base of the month
// and week views, with the paints and cell sizes that the app's custom views draw with.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View

abstract class BaseView(context: Context) : View(context) {
    @JvmField protected var mCurMonthTextPaint = textPaint(0xFF111111.toInt())
    @JvmField protected var mOtherMonthTextPaint = textPaint(0xFFE1E1E1.toInt())
    @JvmField protected var mSchemeTextPaint = textPaint(0xFF111111.toInt())
    @JvmField protected var mSelectTextPaint = textPaint(Color.WHITE)
    @JvmField protected var mCurDayTextPaint = textPaint(Color.RED)
    @JvmField protected var mSchemePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = 0xFFEFEFEF.toInt() }
    @JvmField protected var mSelectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = 0x80CFCFCF.toInt() }

    @JvmField protected var mItemHeight: Int = 0
    @JvmField protected var mItemWidth: Int = 0
    @JvmField protected var mTextBaseLine: Float = 0f
    @JvmField protected var mLineCount: Int = 0
    @JvmField protected var mItems: MutableList<Calendar> = ArrayList()

    /** The calendar this view belongs to; null while it stands alone. */
    internal var host: CalendarView? = null

    private fun textPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
        textSize = 14f * context.resources.displayMetrics.scaledDensity
    }

    /** Called before each drawing pass, after the cell sizes are known. */
    protected open fun onPreviewHook() {}

    protected fun isInRange(calendar: Calendar): Boolean = host?.isInRange(calendar) ?: true

    protected fun isSelected(calendar: Calendar): Boolean = host?.selectedCalendar == calendar

    /** Whether the host's intercept listener blocks this day. */
    protected fun onCalendarIntercept(calendar: Calendar): Boolean = host?.interceptsDay(calendar) ?: false

    internal fun prepareMetrics(itemHeight: Int) {
        mItemHeight = itemHeight
        val fm = mCurMonthTextPaint.fontMetrics
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2f
    }

    protected fun itemAt(x: Float, y: Float): Calendar? {
        if (mItemWidth <= 0 || mItemHeight <= 0) return null
        val col = (x / mItemWidth).toInt().coerceIn(0, 6)
        val row = (y / mItemHeight).toInt()
        return mItems.getOrNull(row * 7 + col)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            itemAt(event.x, event.y)?.let { host?.onDayClicked(it) }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    internal fun mItemsReplace(items: List<Calendar>) {
        mItems = items.toMutableList()
    }
}
