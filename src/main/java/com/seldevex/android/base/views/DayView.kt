/*
 * Draws a date card: a colored band with rounded top corners sits above a filled, bordered card,
 * and the day of month and month name are centered on the card. onSizeChanged derives the padded
 * bounds and band geometry that onDraw reads. Each color setter pushes its value into the matching
 * Paint and invalidates, and setting date reformats both texts before redrawing.
 */
package com.seldevex.android.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import androidx.annotation.ColorInt
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DayView(ctx: Context) : View(ctx) {

    @set:ColorInt
    var barColor = 0xff3f51b5.toInt()
        set(value) {
            field = value
            barPaint.color = value
            invalidate()
        }

    @set:ColorInt
    var textColor = 0xff000000.toInt()
        set(value) {
            field = value
            primaryTextPaint.color = value
            secondaryTextPaint.color = value
            invalidate()
        }

    @set:ColorInt
    var cardBackgroundColor = Color.WHITE
        set(value) {
            field = value
            cardPaint.color = value
            invalidate()
        }

    @set:ColorInt
    var borderColor = 0xffdcdcdc.toInt()
        set(value) {
            field = value
            borderPaint.color = value
            invalidate()
        }

    //bounds
    private var left = 0f
    private var right = 0f
    private var top = 0f
    private var bottom = 0f

    /**
     * cardTop is one sixth of the padded height, used as an absolute y for the band's bottom.
     * cornerRadius is half of it, and the two curve x values sit one radius inside the left and
     * right edges.
     */
    private var cardTop = 0f
    private var cornerRadius = 0f
    private var leftCurveX = 0f
    private var rightCurveX = 0f

    //drawing
    private val barPaint = Paint()
    private val primaryTextPaint = Paint()
    private val secondaryTextPaint = Paint()
    private val cardPaint = Paint()
    private val borderPaint = Paint()

    //date attributes
    private val monthFormat = SimpleDateFormat("M", Locale.ENGLISH)
    private var dayText: String = ""
    private var monthText: String = ""
    private val dayFormat =
        SimpleDateFormat("dd", Locale.getDefault())

    var date: Date = Date()
        set(value) {

            field = value
            dayText = dayFormat.format(value)
            val month = monthFormat.format(value)
            // monthFormat yields 1 to 12 in English digits, so parseInt succeeds. Subtracting one
            // indexes the month names of the default locale: March gives "3" and index 2.
            monthText = DateFormatSymbols().months[Integer.parseInt(month) - 1]
            invalidate()
        }

    init {

        //card paint config
        cardPaint.color = cardBackgroundColor

        //border paint config
        borderPaint.color = borderColor
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 1f

        //bar paint config
        barPaint.color = barColor
        barPaint.setShadowLayer(1f, 1f, 1f, barColor)
        barPaint.isAntiAlias = true
        barPaint.style = Paint.Style.FILL

        //text
        primaryTextPaint.color = textColor
        primaryTextPaint.textAlign = Paint.Align.CENTER
        primaryTextPaint.isAntiAlias = true

        secondaryTextPaint.color = textColor
        secondaryTextPaint.textAlign = Paint.Align.CENTER
        secondaryTextPaint.isAntiAlias = true

        //card paint config
        cardPaint.style = Paint.Style.FILL

        //init date text
        if (dayText.isEmpty() && monthText.isEmpty()) {
            dayText = dayFormat.format(Date())
            monthText = DateFormatSymbols().months[Integer.parseInt(monthFormat.format(Date())) - 1]
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // short month names are drawn large
        val largeMonth = monthText.length <= 4

        //bars
        val barLeftBar = Path()
        // Left band: it runs up the left edge to y = cornerRadius, curves to the top at
        // leftCurveX, crosses to one pixel past rightCurveX and drops back to cardTop.
        barLeftBar.moveTo(left, cardTop)
        barLeftBar.lineTo(left, cornerRadius)
        barLeftBar.cubicTo(
            left,
            cornerRadius,
            left,
            top,
            leftCurveX,
            top
        )

        barLeftBar.lineTo(rightCurveX + 1, top)
        barLeftBar.lineTo(rightCurveX + 1, cardTop)
        barLeftBar.close()


        val barRightBar = Path()
        // The right band covers the top-right corner: up the edge one pixel past right, a curve to
        // rightCurveX at the top, then straight down, overlapping the left band by a pixel.
        barRightBar.moveTo(right + 1, cardTop)
        barRightBar.lineTo(right + 1, cornerRadius)
        barRightBar.cubicTo(
            right + 1,
            cornerRadius,
            right + 1,
            top,
            this.rightCurveX,
            top
        )
        barRightBar.lineTo(this.rightCurveX, cardTop)
        barRightBar.close()

        //card rounded
        canvas.drawRoundRect(left, cardTop, right, bottom, 10f, 10f, cardPaint)

        //border
        val borderPath = Path()
        borderPath.moveTo(left, cardTop)
        borderPath.lineTo(left, bottom)
        borderPath.lineTo(right, bottom)
        borderPath.lineTo(right, cardTop)
        canvas.drawPath(borderPath, borderPaint)

        //draw bars
        canvas.drawPath(barLeftBar, barPaint)
        canvas.drawPath(barRightBar, barPaint)



        //draw text
        val center = canvas.width / 2f
        // This local top shadows the field and is one fifth of the card height, the unit for every
        // text size and baseline. Example: bottom 300 and cardTop 50 give unit 50, a 110 px day
        // text at baseline 175 and, for a short month, 75 px text at baseline 250.
        val top = (bottom - cardTop) / 5

        primaryTextPaint.textSize = top * 2.2f

        canvas.drawText(dayText, center, cardTop + (top * 2.5).toFloat(), primaryTextPaint)

        // In English, May, June and July pass the four-letter test and get 1.5 units. Longer names
        // get half a unit, placed higher.
        if (largeMonth) {
            secondaryTextPaint.textSize = top * 1.5f
            canvas.drawText(monthText, center, cardTop + (top * 4), secondaryTextPaint)
        } else {
            secondaryTextPaint.textSize = top / 2f
            canvas.drawText(
                monthText,
                center,
                cardTop + (top * 3.1).toFloat(),
                secondaryTextPaint
            )
        }

    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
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

        // Example at 200 × 300 with no padding: cardTop 50, cornerRadius 25, leftCurveX 25,
        // rightCurveX 175.
        cardTop = (bottom - top) / 6
        cornerRadius = cardTop / 2
        leftCurveX = left + cornerRadius
        rightCurveX = right - cornerRadius
    }
}
