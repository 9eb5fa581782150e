package com.seldevex.android.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 时间轴：竖线贯穿，中间画一个圆点。
 * 线型 0：中间项（上下都有线），1：首项（只有下半段），2：末项（只有上半段），3：仅一项（无线）。
 */
class TimelineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#BDBDBD")
        strokeWidth = 2 * density
    }
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1E88E5")
        style = Paint.Style.FILL
    }
    private var lineType = 0

    /** 设置线型，取值同 [setLineType]。 */
    fun setMarkerStyle(type: Int) {
        setLineType(type)
    }

    fun setLineType(type: Int) {
        if (lineType != type) {
            lineType = type
            invalidate()
        }
    }

    fun setMarkerColor(color: Int) {
        markerPaint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minSize = (16 * density).toInt()
        setMeasuredDimension(
            resolveSize(minSize, widthMeasureSpec),
            resolveSize(minSize, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 4f
        if (lineType == 0 || lineType == 2) {
            canvas.drawLine(cx, 0f, cx, cy, linePaint)
        }
        if (lineType == 0 || lineType == 1) {
            canvas.drawLine(cx, cy, cx, height.toFloat(), linePaint)
        }
        canvas.drawCircle(cx, cy, radius, markerPaint)
    }
}
