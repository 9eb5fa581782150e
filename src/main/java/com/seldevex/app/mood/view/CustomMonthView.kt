/*
 * Draws each day cell of a month grid for the calendar library's MonthView. Days with a scheme get
 * a blurred image behind them, and the selected day gets a rounded box. Each cell also gets thin
 * grid lines that fade out at both ends, a two-digit day number and, when the scheme string is
 * set, a distance label with a "km" suffix below it. The base class calls the onDraw hooks with
 * each cell's top-left corner and supplies the cell size, text baseline and text paints, which the
 * hooks recolor before drawing. Paints and colors are set once, in fields and in init.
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
import android.text.TextUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.seldevex.app.mood.R
import dimens.dp
import extensions.isNullOrEmptyList
import extensions.isTodayMillis
import extensions.sp
import java.util.Locale
import kotlin.math.min

open class CustomMonthView(context: Context) : MonthView(context) {

    companion object {
        private const val ZERO = 0
    }

    private val selectPaint = Paint()
    private val schemeTextPaint = Paint()
    private val selectTextColor = Color.parseColor("#007c4c")
    private val otherMonthTextColor = Color.parseColor("#e9e2d1")
    private val gradientColor = Color.parseColor("#fbf3e2")
    private val topLinePaint = Paint()
    private val bitmapPaint = Paint()
    /**
     * Vertical gap, in sp, from the day number's baseline down to the km label's baseline.
     */
    private val schemeTextOffset = 11.5f.sp

    /**
     * Color 0 is fully transparent. A line drawn with this gradient fades in over its first fifth,
     * stays solid from 0.2 to 0.8 of its length, and fades out over the last fifth.
     */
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

    /**
     * Resolved from the context once, when the view is built.
     */
    private val curMonthTextColor = context.getColor(R.color.themeMonthNumText)

    private val schemeMonthTextColor = context.getColor(R.color.themeTabText)

    init {
        selectPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#3396E6A1")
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
     * Uses the first scheme's other value as an image path and looks up its blurred bitmap by that
     * path plus "BlurR". On a miss it starts a load and invalidates when the load finishes, so the
     * next draw finds the cached bitmap. The image is a centered square of the smaller cell side,
     * inset by 10 px. For example, a 150 by 120 cell at x gives itemSize 120, left x + 15, and a
     * rect from x + 25 to x + 125 and from y + 10 to y + 110.
     */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        val calendarScheme = calendar.schemes
        if (calendarScheme.isNullOrEmptyList()) return

        val path = calendarScheme[0].other
        val cacheKey = "${path}BlurR"

        val bitmap = (BlurImageLoader.bitmapCache.value as android.util.LruCache<String, android.graphics.Bitmap>).get(cacheKey)
        val radius = 5f.dp
        val space = 10
        val itemSize = min(mItemWidth, mItemHeight)
        val left = x + (mItemWidth - itemSize) / 2
        val destRect = RectF(
            (left + space).toFloat(),
            (y + space).toFloat(),
            (left + itemSize - space).toFloat(),
            (y + itemSize - space).toFloat()
        )
        if (bitmap != null) {
            // Save and restore keep the rounded clip from affecting later drawing in other cells.
            canvas.save()

            val clipPath = Path().apply {
                addRoundRect(destRect, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
            }
            canvas.clipPath(clipPath)

            // A null source rect scales the whole bitmap into destRect, and bitmapPaint filters it
            // while scaling.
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
        y: Int,
        hasScheme: Boolean,
    ): Boolean {
        // The box covers the full cell rather than the image square, inset 10 px on each side with
        // 5 dp corners.
        if (isInRange(calendar)) {
            val radius = 5f.dp
            val right = (x + mItemWidth - 10).toFloat()
            val bottom = (y + mItemHeight - 10).toFloat()
            canvas.drawRoundRect(
                (x + 10).toFloat(),
                (y + 10).toFloat(),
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
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cx = x + mItemWidth / 2
        val nextY = y + mItemHeight

        // Draws a bottom line for every row but the last. With 6 rows of height 100, cells at y 0
        // to 400 draw it and cells at y 500 do not. Every cell in a row redraws the same
        // full-width line.
        if (y < (mLineCount - 1) * mItemHeight) {
            topLinePaint.shader = LinearGradient(
                0f, nextY.toFloat(),
                width.toFloat(), nextY.toFloat(),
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
        // Draws a right-edge line for the first six columns only, so the seventh column has none.
        // The line spans the view's full height.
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

        // Day 5 becomes "05".
        val dayText = String.format(Locale.getDefault(), "%02d", calendar.day)

        // Raises the day number by 10 px when a km label will be drawn under it, so both fit in
        // the cell.
        val schemeHeightOffset =
            if (hasScheme && !TextUtils.isEmpty(calendar.scheme)) 10 else 0

        val baseLine = mTextBaseLine+ y  - schemeHeightOffset

        // Requiring the current month keeps a day shown from a neighbouring month from taking the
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

                mOtherMonthTextPaint.color = otherMonthTextColor

                // Precedence: today comes first. Then any day without a scheme takes the
                // other-month paint, even in the current month. Only days with a scheme use the
                // current-month paint.
                val paint = when {
                    isToday -> mCurDayTextPaint
                    !hasScheme -> mOtherMonthTextPaint
                    else -> mCurMonthTextPaint
                }

                canvas.drawText(dayText, cx.toFloat(), baseLine, paint)
            }
        }

        if (!hasScheme) return

        if (TextUtils.isEmpty(calendar.scheme)) return

        // The label follows the day number's color. It uses the today paint's color when today is
        // not selected and selectTextColor when selected. Otherwise it uses the same scheme-list
        // rule as the day text.
        schemeTextPaint.color = when {
            isToday && !isSelected -> mCurDayTextPaint.color
            isSelected -> selectColor
            else -> if (calendar.schemes.isNullOrEmptyList()){
                schemeMonthColor
            }else{
                curMonthColor
            }
        }

        // A scheme of "3.2" draws "3.2km", placed schemeTextOffset below the raised baseline.
        canvas.drawText(
            "${calendar.scheme}km",
            cx.toFloat(),
            baseLine + schemeTextOffset,
            schemeTextPaint
        )
    }
}
