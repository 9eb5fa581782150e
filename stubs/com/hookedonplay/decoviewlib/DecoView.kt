// Stand-in for DecoView (com.github.bmarrdev:android-DecoView-charting), which the registry does not serve:
// a view that draws arc series (a track and a coloured value arc) around its centre.
package com.hookedonplay.decoviewlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class DecoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** One arc: its colour, line width and the part of [min, max] it fills. */
    class Series(val color: Int, val lineWidth: Float, val min: Float, val max: Float, var value: Float)

    private val series = ArrayList<Series>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    /** Adds a series; returns its index. */
    fun addSeries(series: Series): Int {
        this.series.add(series)
        invalidate()
        return this.series.size - 1
    }

    fun setValue(index: Int, value: Float) {
        series.getOrNull(index)?.value = value
        invalidate()
    }

    fun deleteAll() {
        series.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = (series.maxOfOrNull { it.lineWidth } ?: 0f) / 2
        oval.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        for (s in series) {
            paint.color = s.color
            paint.strokeWidth = s.lineWidth
            val range = s.max - s.min
            val sweep = if (range <= 0f) 0f else 360f * ((s.value - s.min) / range).coerceIn(0f, 1f)
            canvas.drawArc(oval, -90f, sweep, false, paint)
        }
    }
}
