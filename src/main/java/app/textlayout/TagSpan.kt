package app.textlayout

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan

/**
 * The text is drawn over a rounded rectangle, or over a circle when cornerRadius is null, with
 * horizontalPadding on each side.
 */
class TagSpan(
    val backgroundColor: Int,
    val textColor: Int,
    val horizontalPadding: Int,
    val cornerRadius: Float?
) : ReplacementSpan(), LineHeightSpan {


    /**
     * The line height is left unchanged.
     */
    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt?
    ) {
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.color = backgroundColor
        val measureText = paint.measureText(text, start, end)
        // This is the circle's diameter: text height plus both paddings. For example, ascent -30,
        // descent 8 and padding 4 give 38 + 8 = 46.
        val f = paint.fontMetrics.descent - paint.fontMetrics.ascent + (horizontalPadding * 2).toFloat()
        // This is the rectangle's right edge: x plus the text width plus both paddings.
        val f2 = measureText + x + (horizontalPadding * 2).toFloat()
        if (cornerRadius != null) {
            // The rectangle spans the full line height, from top to bottom.
            canvas.drawRoundRect(RectF(x, top.toFloat(), f2, bottom.toFloat()), cornerRadius, cornerRadius, paint)
        } else {
            // The circle is centred horizontally on the padded text and vertically on the line. It
            // extends past the line when f is larger than the line height.
            canvas.drawCircle((measureText + (horizontalPadding * 2).toFloat()) / 2f + x, top + (bottom - top) / 2f, f / 2f, paint)
        }
        paint.color = textColor
        // The text starts after the left padding, on baseline y.
        canvas.drawText(text, start, end, (horizontalPadding + x), y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The width given to the layout equals the drawn rectangle's width, text width plus both
        // paddings, truncated to Int.
        return (horizontalPadding + paint.measureText(text, start, end) + horizontalPadding).toInt()
    }
}
