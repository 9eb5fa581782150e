/*
 * Fills one triangle over the whole view, with an integer shape attribute choosing the direction
 * and a color attribute setting the fill, both read once at inflation. onDraw reuses one lazily
 * created Path, resets it each time and takes the corners from the measured size. setBgColor
 * replaces the paint color afterwards.
 */
package com.seldevex.android.base.views

import com.seldevex.android.base.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

class TriangleView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pathLazy = lazy {
        Path()
    }
    private val path by pathLazy
    private var shapeType = 0

    init {
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.TriangleView
        )
        // Reads the color at styleable index 1 and falls back to the fixed default color when the
        // attribute is absent.
        val bgColor = typedArray.getColor(
            1,
            Color.parseColor("#80000000")
        )
        // The shape comes from styleable index 0 and defaults to 4, the downward-pointing case in
        // onDraw.
        shapeType = typedArray.getInteger(
            0,
            4
        )
        fillPaint.color = bgColor
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Resetting clears the previous frame's contour, so triangles do not pile up in the shared
        // path.
        path.reset()
        val paint = fillPaint
        // Cases by apex: 4 at bottom centre, 2 at top centre, 1 at left middle, 3 at right middle,
        // and any other value draws nothing. For a 100x60 view, case 4 joins (0,0), (50,60) and
        // (100,0).
        when (shapeType) {
            4 -> {
                path.moveTo(0f, 0f)
                path.lineTo(measuredWidth / 2f, measuredHeight.toFloat())
                path.lineTo(measuredWidth.toFloat(), 0f)
                path.close()
                canvas.drawPath(path, paint)
            }
            2 -> {
                path.moveTo(0f, measuredHeight.toFloat())
                path.lineTo(measuredWidth / 2f, 0f)
                path.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())
                path.close()
                canvas.drawPath(path, paint)
            }
            1 -> {
                path.moveTo(measuredWidth.toFloat(), 0f)
                path.lineTo(0f, measuredHeight / 2f)
                path.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())
                path.close()
                canvas.drawPath(path, paint)
            }
            3 -> {
                path.moveTo(0f, 0f)
                path.lineTo(measuredWidth.toFloat(), measuredHeight / 2f)
                path.lineTo(0f, measuredHeight.toFloat())
                path.close()
                canvas.drawPath(path, paint)
            }
        }
    }

    fun setBgColor(@ColorInt bgColor: Int) {
        fillPaint.color = bgColor
    }

    companion object {
        const val defaultShape = 0
    }

}
