/*
 * A ReplacementSpan that widens its text by padding on each side, fills or strokes a rounded
 * rectangle over that width from line top to bottom, then draws the text inset by padding.
 */
package app.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text over a rounded rectangle of backgroundColor (filled or stroked as style
 * says), padded by padding px on each side, then the text itself in textColor.
 */
class RoundBackgroundSpan(
    val context: Context?,
    val radius: Int,
    val backgroundColor: Int,
    val textColor: Int,
    val padding: Int,
    val style: Paint.Style,
    val strokeWidth: Float,
) : ReplacementSpan() {

    /**
     * Width reserved in the line is the measured text plus padding on both sides, cut to an Int
     * (40 px of text with padding 6 gives 52); font metrics are left unchanged.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + padding * 2).toInt()

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // The paint is shared with the rest of the line, so its colour, style and stroke are saved
        // here and put back afterwards.
        val oldColor = paint.color
        val oldStyle = paint.style
        val oldStroke = paint.strokeWidth
        val width = paint.measureText(text, start, end) + padding * 2
        paint.color = backgroundColor
        paint.style = style
        paint.strokeWidth = strokeWidth
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), radius.toFloat(), radius.toFloat(), paint)
        paint.color = textColor
        // The text is filled whatever style the background used.
        paint.style = Paint.Style.FILL
        paint.strokeWidth = oldStroke
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        paint.color = oldColor
        paint.style = oldStyle
    }
}
