// Stand-in for com.haibin:calendarview (not served by the registry): a month grid drawn cell by
// cell through the subclass's onDrawSelected / onDrawScheme / onDrawText.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas

abstract class MonthView(context: Context) : BaseView(context) {

    protected abstract fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean
    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int)
    protected abstract fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean)

    /** Called at the start of each cell, before it is drawn. */
    protected open fun onLoopStart(x: Int, y: Int) {}

    override fun onDraw(canvas: Canvas) {
        mLineCount = (mItems.size + 6) / 7
        mItemWidth = width / 7
        onPreviewHook()
        mItems.forEachIndexed { i, calendar ->
            val x = (i % 7) * mItemWidth
            val y = (i / 7) * mItemHeight
            onLoopStart(x, y)
            drawCell(canvas, calendar, x, y)
        }
    }

    internal open fun drawCell(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        val hasScheme = calendar.hasScheme()
        val selected = isSelected(calendar)
        if (hasScheme) {
            var drawScheme = true
            if (selected) drawScheme = onDrawSelected(canvas, calendar, x, y, true)
            if (drawScheme || !selected) {
                // In this stub, a day whose scheme colour is 0 is drawn with whatever colour the
                // paint last held. The library falls back to its scheme theme colour instead.
                mSchemePaint.color = if (calendar.schemeColor != 0) calendar.schemeColor else mSchemePaint.color
                onDrawScheme(canvas, calendar, x, y)
            }
        } else if (selected) {
            onDrawSelected(canvas, calendar, x, y, false)
        }
        onDrawText(canvas, calendar, x, y, hasScheme, selected)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val rows = ((mItems.size + 6) / 7).coerceAtLeast(1)
        super.onMeasure(widthMeasureSpec, android.view.View.MeasureSpec.makeMeasureSpec(rows * mItemHeight, android.view.View.MeasureSpec.EXACTLY))
    }
}

/** A month grid that draws a picked range: days between the ends get both neighbours' state. */
abstract class RangeMonthView(context: Context) : MonthView(context) {

    protected abstract fun onDrawSelected(
        canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean,
        isSelectedPre: Boolean, isSelectedNext: Boolean
    ): Boolean
    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int, isSelected: Boolean)

    final override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean =
        onDrawSelected(canvas, calendar, x, y, hasScheme, false, false)

    final override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) =
        onDrawScheme(canvas, calendar, x, y, false)

    override fun drawCell(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        val range = host?.selectCalendarRange ?: emptyList()
        val selected = calendar in range
        val hasScheme = calendar.hasScheme()
        if (selected) {
            val pre = range.indexOf(calendar) > 0
            val next = range.indexOf(calendar) < range.size - 1
            onDrawSelected(canvas, calendar, x, y, hasScheme, pre, next)
        }
        if (hasScheme) onDrawScheme(canvas, calendar, x, y, selected)
        onDrawText(canvas, calendar, x, y, hasScheme, selected)
    }
}

/** One row of seven days, drawn like a month row. */
abstract class WeekView(context: Context) : BaseView(context) {

    protected abstract fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean
    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int)
    protected abstract fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean)

    override fun onDraw(canvas: Canvas) {
        mLineCount = 1
        mItemWidth = width / 7
        onPreviewHook()
        mItems.take(7).forEachIndexed { i, calendar ->
            val x = i * mItemWidth
            val hasScheme = calendar.hasScheme()
            val selected = isSelected(calendar)
            if (hasScheme) {
                var drawScheme = true
                if (selected) drawScheme = onDrawSelected(canvas, calendar, x, true)
                if (drawScheme || !selected) onDrawScheme(canvas, calendar, x)
            } else if (selected) {
                onDrawSelected(canvas, calendar, x, false)
            }
            onDrawText(canvas, calendar, x, hasScheme, selected)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, android.view.View.MeasureSpec.makeMeasureSpec(mItemHeight, android.view.View.MeasureSpec.EXACTLY))
    }
}
