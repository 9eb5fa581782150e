/*
 * Draws each day cell of a one-row week strip for the calendar library's WeekView, with the same
 * look as the month view. Each cell can show a blurred scheme image, a rounded box behind the
 * selected day, fading grid lines, a two-digit day number and a km label. The row always starts at
 * the view's top, so every hook works from y 0 and uses only the cell's x. The base class supplies
 * the cell size, baseline and text paints, which the hooks recolor before drawing.
 */
package com.seldevex.app.mood.view

import app.glide.BlurImageLoader
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView
import com.seldevex.app.mood.R
import dimens.dp
import extensions.isNullOrEmptyList
import extensions.isTodayMillis
import extensions.sp
import java.util.Locale
import kotlin.math.min

open class CustomWeekView(context: Context) : WeekView(context) {

    companion object {
        private const val ZERO = 0
    }

    private val selectPaint = Paint()
    private val schemeTextPaint = Paint()
    private val selectTextColor = Color.parseColor("#007c4c")
    private val gradientColor = Color.parseColor("#fbf3e2")
    private val topLinePaint = Paint()
    private val bitmapPaint = Paint()
    private val schemeTextOffset = 11.5f.sp

    private val gradientColors = intArrayOf(
        ZERO,
        gradientColor,
        gradientColor,
        gradientColor,
        gradientColor,
        ZERO
    )

    private val gradientPositions = floatArrayOf(
        0.0f, 0.2f, 0.4f, 0.6f, 0.8f, 1.0f
    )

    private val curMonthTextColor = context.getColor(R.color.themeMonthNumText)

    private val schemeMonthTextColor = context.getColor(R.color.themeTabText)

    init {
        // Sets a background drawable on the view itself, behind all cells.
        setBackgroundResource(R.drawable.common_top_bottom_line_shape)

        selectPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#3396E6A1") // 设置选中圆形的颜色
        }

        schemeTextPaint.apply {
            isAntiAlias = true
            isFakeBoldText = true
            textAlign = Paint.Align.CENTER
            color = selectTextColor
            textSize = 9f.sp.toFloat()
        }

        topLinePaint.apply {
            strokeWidth = 1f
            isAntiAlias = true
        }

        bitmapPaint.apply {
            isAntiAlias = true
            isFilterBitmap = true
            style = Paint.Style.FILL
        }
    }

    /**
     * Uses the same cache lookup and load-then-invalidate path as the month view, with the image
     * square anchored at the top. For example, a 150 by 120 cell gives a rect from x + 25 to x +
     * 125 and from 10 to 110.
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
        val calendarScheme = calendar.schemes
        if (calendarScheme.isNullOrEmptyList()) return

        val path = calendarScheme[0].other
        val cacheKey = "${path}BlurR"

        val bitmap = (BlurImageLoader.bitmapCache.value as android.util.LruCache<String, android.graphics.Bitmap>).get(cacheKey)
        val radius = 5f.dp
        val space = 10f
        val itemSize = min(mItemWidth, mItemHeight)
        val left = x + (mItemWidth - itemSize) / 2
        val destRect = RectF(
            left + space,
            space,
            left + itemSize - space,
            itemSize - space
        )
        if (bitmap != null) {
            // Restore drops the rounded clip before other cells draw.
            canvas.save()

            val clipPath = Path().apply {
                addRoundRect(destRect, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
            }
            canvas.clipPath(clipPath)

            canvas.drawBitmap(bitmap, null, destRect, bitmapPaint)
            canvas.restore()
        } else {
            // Redraw once the blurred image has been loaded into the cache
            BlurImageLoader.loadBlurred(cacheKey, path, mItemWidth / 2) { invalidate() }
        }
    }


    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
    ): Boolean {
        // The box spans the full cell height from 10 px to mItemHeight minus 10, with 5 dp
        // corners.
        if (isInRange(calendar)) {
            val radius = 5f.dp
            val right = (x + mItemWidth - 10).toFloat()
            val bottom = (mItemHeight - 10).toFloat()
            canvas.drawRoundRect(
                (x + 10).toFloat(),
                ( 10).toFloat(),
                right,
                bottom,
                radius.toFloat(),
                radius.toFloat(),
                selectPaint
            )
        }
        return false
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cx = x + mItemWidth / 2
        val nextY = mItemHeight

        // Each cell draws the full-width line along the row's bottom edge whenever the cell has a
        // height.
        if (mItemHeight>0) {
            topLinePaint.shader = LinearGradient(
                0f, mItemHeight.toFloat(),
                width.toFloat(), mItemHeight.toFloat(),
                gradientColors,
                gradientPositions,
                Shader.TileMode.CLAMP
            )
            canvas.drawLine(
                0f, nextY.toFloat(),
                width.toFloat(), nextY.toFloat(),
                topLinePaint
            )
        }

        val nextX = x + mItemWidth
        // Draws a right-edge line for the first six of seven columns. With 100 px cells, x 0 to
        // 500 draw it and x 600 does not.
        if (x < 6 * mItemWidth) {
            topLinePaint.shader = LinearGradient(
                nextX.toFloat(), 0f,
                nextX.toFloat(), height.toFloat(),
                gradientColors,
                gradientPositions,
                Shader.TileMode.CLAMP
            )
            canvas.drawLine(
                nextX.toFloat(), 0f,
                nextX.toFloat(), height.toFloat(),
                topLinePaint
            )
        }

        val dayText = String.format(Locale.getDefault(), "%02d", calendar.day)

        // Only hasScheme decides the 10 px raise here; the scheme string itself is not checked.
        val schemeHeightOffset =
            if (hasScheme) 10 else 0

        // There is no y term, since the row begins at the top.
        val baseLine = mTextBaseLine  - schemeHeightOffset

        // Today also needs the current-month flag, so a neighbouring-month day does not take the
        // today paint.
        val isToday = calendar.timeInMillis.isTodayMillis() && calendar.isCurrentMonth

        val curMonthColor = curMonthTextColor
        val schemeMonthColor = schemeMonthTextColor
        val selectColor = selectTextColor

        when {
            isSelected -> {
                mSelectTextPaint.color = selectColor
                canvas.drawText(dayText, cx.toFloat(), baseLine, mSelectTextPaint)
            }

            else -> {
                if (calendar.schemes.isNullOrEmptyList()){
                    mCurMonthTextPaint.color = schemeMonthColor
                }else{
                    mCurMonthTextPaint.color = curMonthColor
                }

                // Days without a scheme draw with this paint, including days in the current month.
                mOtherMonthTextPaint.color = Color.parseColor("#e9e2d1")

                // Precedence: today comes first, then days without a scheme, then the
                // current-month paint for days with a scheme.
                val paint = when {
                    isToday -> mCurDayTextPaint
                    !hasScheme -> mOtherMonthTextPaint
                    else -> mCurMonthTextPaint
                }

                canvas.drawText(dayText, cx.toFloat(), baseLine, paint)
            }
        }

        if (!hasScheme) return

        val str = calendar.scheme

        // The label takes the today paint's color when today is not selected and selectTextColor
        // when selected. Otherwise it follows the same scheme-list rule as the day text.
        schemeTextPaint.color = when {
            isToday && !isSelected -> mCurDayTextPaint.color
            isSelected -> selectColor
            else -> if (calendar.schemes.isNullOrEmptyList()){
                schemeMonthColor
            }else{
                curMonthColor
            }
        }

        // For a scheme of "12" the label reads "12km", placed schemeTextOffset below the raised
        // baseline.
        canvas.drawText(
            "${str}km",
            cx.toFloat(),
            baseLine + schemeTextOffset,
            schemeTextPaint
        )
    }

}
