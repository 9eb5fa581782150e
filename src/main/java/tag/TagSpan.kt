package tag

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * A tag: the text at [textSize] px in [textColor] over a rounded [backgroundColor] box drawn with
 * [style] ([strokeWidth] is its outline width when the style strokes). [paddingRes] is the
 * dimension resource of the space on each side of the text.
 */
class TagSpan(
    context: Context,
    private val textSize: Int,
    private val textColor: Int,
    private val backgroundColor: Int,
    paddingRes: Int,
    private val style: Paint.Style,
    private val strokeWidth: Float,
) : ReplacementSpan() {
    private val padding = context.resources.getDimensionPixelSize(paddingRes)

    /** A copy of [paint] at the tag's text size, so the line's own paint is left as it was. */
    private fun tagPaint(paint: Paint) = Paint(paint).apply { textSize = this@TagSpan.textSize.toFloat() }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (tagPaint(paint).measureText(text, start, end) + padding * 2).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val tagPaint = tagPaint(paint)
        val rect = RectF(x, top.toFloat(), x + tagPaint.measureText(text, start, end) + padding * 2, bottom.toFloat())
        tagPaint.color = backgroundColor
        tagPaint.style = style
        tagPaint.strokeWidth = strokeWidth
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, tagPaint)
        tagPaint.color = textColor
        tagPaint.style = Paint.Style.FILL
        // The text sits centred in the box's height.
        val metrics = tagPaint.fontMetrics
        canvas.drawText(text, start, end, x + padding, rect.centerY() - (metrics.ascent + metrics.descent) / 2, tagPaint)
    }
}
