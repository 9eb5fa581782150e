package com.seldevex.v.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * The line between take-off and landing on the flight ticket card, with the transport's icon in its middle.
 * Written from its caller (FlightMapViewFragment sets [skyTransport] to a drawable id).
 */
class FlightTimeGraphicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFCCCCCC.toInt()
        strokeWidth = 2f * context.resources.displayMetrics.density
    }

    /** Drawable id of the transport icon drawn in the middle of the line; 0 draws the line alone. */
    var skyTransport: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        canvas.drawLine(paddingLeft.toFloat(), cy, (width - paddingRight).toFloat(), cy, linePaint)
        val icon = if (skyTransport != 0) ContextCompat.getDrawable(context, skyTransport) else null
        if (icon != null) {
            val size = minOf(height, icon.intrinsicWidth.takeIf { it > 0 } ?: height)
            val left = (width - size) / 2
            val top = (height - size) / 2
            icon.setBounds(left, top, left + size, top + size)
            icon.draw(canvas)
        }
    }
}
