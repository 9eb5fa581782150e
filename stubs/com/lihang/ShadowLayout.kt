// Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout), which the registry does not serve: a
// FrameLayout that draws a rounded background with a soft shadow around its children.
package com.lihang

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * These start at fixed values whatever the layout XML says; the library reads them from its
     * hl_ attributes, but this stub changes them only through its setters.
     */
    private val density = resources.displayMetrics.density
    private var shadowLimit = 5 * density
    private var cornerRadius = 8 * density
    private var shadowColor = 0x2A000000
    private var layoutBackground = Color.WHITE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val pad = shadowLimit.toInt()
        setPadding(pad, pad, pad, pad)
    }

    fun setShadowColor(color: Int) {
        shadowColor = color; invalidate()
    }

    fun setShadowLimit(limit: Int) {
        shadowLimit = limit.toFloat()
        setPadding(limit, limit, limit, limit)
        invalidate()
    }

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius.toFloat(); invalidate()
    }

    fun setLayoutBackground(color: Int) {
        layoutBackground = color; invalidate()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(shadowLimit, shadowLimit, width - shadowLimit, height - shadowLimit)
        paint.color = layoutBackground
        paint.setShadowLayer(shadowLimit, 0f, shadowLimit / 3, shadowColor)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        super.onDraw(canvas)
    }
}
