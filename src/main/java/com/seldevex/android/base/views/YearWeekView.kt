/*
 * Draws a card with a colored header bar whose top corners are rounded, a bordered body below it,
 * and the year and weekday of date centered in the body. onSizeChanged turns size and padding into
 * the geometry fields that onDraw reads, so they are all zero until the first size change. The
 * color setters update their Paint and invalidate, and the date setter reformats both texts.
 */
package com.seldevex.android.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View

import androidx.annotation.ColorInt

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.textlayout.DateUtils2

class YearWeekView(ctx: Context) : View(ctx) {

    private val barPaint = Paint()
    private val yearPaint = Paint()
    private val weekPaint = Paint()
    private val cardPaint = Paint()
    private val borderPaint = Paint()

    private var left = 0f
    private var top = 0f
    private var right = 0f
    private var bottom = 0f
    private var rowTop = 0f
    private var radius = 0f
    private var arcLeft = 0f
    private var arcRight = 0f

    private var yearText: String = ""
    private var weekText: String = ""

    @get:ColorInt
    var barColor = 0xff3f51b5.toInt()
        set(value) {
            field = value
            barPaint.color = field
            invalidate()
        }

    @get:ColorInt
    var textColor = Color.BLACK
        set(value) {
            field = value
            yearPaint.color = field
            weekPaint.color = field
            invalidate()
        }

    @get:ColorInt
    var cardBackgroundColor = Color.WHITE
        set(value) {
            field = value
            cardPaint.color = field
            invalidate()
        }

    @get:ColorInt
    var borderColor = 0xffdcdcdc.toInt()
        set(value) {
            field = value
            borderPaint.color = field
            invalidate()
        }

    /**
     * The setter does not run for this initial Date(), so init formats the current time
     * separately.
     */
    var date: Date = Date()
        set(value) {
            field = value
            yearText = DateUtils2.getDateFormat("yyyy").format(value)
            // Pattern "E" gives the abbreviated weekday name in Locale.CHINA, and its length later
            // picks the text layout.
            weekText = SimpleDateFormat("E", Locale.CHINA).format(value)
            invalidate()
        }

    init {
        cardPaint.color = cardBackgroundColor
        borderPaint.color = borderColor
        barPaint.color = barColor
        barPaint.isAntiAlias = true
        yearPaint.color = textColor
        yearPaint.textAlign = Paint.Align.CENTER
        yearPaint.isAntiAlias = true
        weekPaint.color = textColor
        weekPaint.textAlign = Paint.Align.CENTER
        weekPaint.isAntiAlias = true
        cardPaint.style = Paint.Style.FILL
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 1f
        barPaint.style = Paint.Style.FILL
        // Both texts are still empty at this point, so this always fills them from the current
        // time.
        if (yearText.isEmpty() && weekText.isEmpty()) {
            yearText = DateUtils2.getDateFormat("yyyy").format(Date())
            weekText = SimpleDateFormat("E", Locale.CHINA).format(Date())
        }
    }

    /**
     * Builds the left, bottom and right sides of the body from rowTop down. The top edge is left
     * out so the stroked border draws no line under the bar, and onDraw closes one copy for the
     * fill.
     */
    private fun buildRectPath(): Path {
        val path = Path()
        path.moveTo(left, rowTop)
        path.lineTo(left, bottom)
        path.lineTo(right, bottom)
        path.lineTo(right, rowTop)
        return path
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(buildRectPath().also {
            it.close()
        }, cardPaint)
        canvas.drawPath(buildRectPath(), borderPaint)
        val leftPath = Path()
        leftPath.moveTo(left, rowTop)
        leftPath.lineTo(left, top + radius)
        // Curves from the left side into the top edge at arcLeft, then runs to one pixel past
        // arcRight so this piece overlaps the right-hand one.
        leftPath.cubicTo(left, top + radius, left, top, arcLeft, top)
        leftPath.lineTo(arcRight + 1f, top)
        leftPath.lineTo(arcRight + 1f, rowTop)
        leftPath.close()
        canvas.drawPath(leftPath, barPaint)
        val rightPath = Path()
        rightPath.moveTo(right + 1f, rowTop)
        rightPath.lineTo(right + 1f, top + radius)
        // Mirrors the left corner, starting one pixel right of the body edge and ending at
        // arcRight.
        rightPath.cubicTo(right + 1f, top + radius, right + 1f, top, arcRight, top)
        rightPath.lineTo(arcRight, rowTop)
        rightPath.close()
        canvas.drawPath(rightPath, barPaint)
        // Short weekday strings get larger text lower down, and longer ones get half-size text
        // nearer the year.
        val onlyYear = weekText.length <= 4
        val cenX = canvas.width / 2f
        // The body is split into fifths. In a 120x120 view with no padding, rowTop is 20 and gap
        // is 20, so the year is drawn at size 40 on baseline 70 and a short weekday at size 20 on
        // baseline 100.
        val gap = (bottom - rowTop) / 5
        yearPaint.textSize = gap * 2
        canvas.drawText(yearText, cenX, rowTop + (gap * 2.5).toFloat(), yearPaint)
        if (onlyYear) {
            weekPaint.textSize = gap.toFloat()
            canvas.drawText(weekText, cenX, rowTop + gap * 4f, weekPaint)
        } else {
            weekPaint.textSize = gap / 2f
            canvas.drawText(weekText, cenX, rowTop + (gap * 3.1).toFloat(), weekPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        right = w.toFloat()
        bottom = h.toFloat()
        left = paddingLeft.toFloat()
        top = paddingTop.toFloat()
        right -= paddingRight.toFloat()
        bottom -= paddingBottom.toFloat()
        // The header takes the top sixth and its corner radius is half the header height. A height
        // of 120 gives rowTop 20 and radius 10, so arcLeft is 10 and arcRight is the width minus
        // 10.
        rowTop = top + (bottom - top) / 6
        radius = (rowTop - top) / 2
        arcLeft = left + radius
        arcRight = right - radius
    }
}
