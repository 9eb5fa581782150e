package com.seldevex.android.base.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan

/**
 * Builds styled text piece by piece: [append] starts a new piece, and the style properties set
 * after it apply to that piece; [create] (or [build]) returns the whole text.
 */
class LabelTextBuilder {

    private val builder = SpannableStringBuilder()

    /** Text of the piece being styled. Setting it directly adds an unstyled piece (e.g. a line break). */
    var pendingText: CharSequence? = null
        set(value) {
            if (value != null) flush()
            field = value
        }

    var foregroundColor: Int? = null
    var textColor: Int?
        get() = foregroundColor
        set(value) { foregroundColor = value }
    var color: Int?
        get() = foregroundColor
        set(value) { foregroundColor = value }
    var backgroundColor: Int? = null

    /** Text size in pixels. */
    var fontSize: Int = -1
    var textSize: Int
        get() = fontSize
        set(value) { fontSize = value }
    /** Text size in dp. */
    var spanSize: Int = -1
    var isBold: Boolean = false
    var typeface: Typeface? = null
    var spanFlag: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    var type: Int = 0

    /** Rounded label look of the piece: corner radius and inner padding in pixels. */
    var cornerRadius: Int = 0
    var borderWidth: Float = 0f
    var marginStart: Int = 0
    var maxLines: Int = Int.MAX_VALUE

    fun append(text: CharSequence?): LabelTextBuilder {
        flush()
        pendingText = text ?: ""
        return this
    }

    fun bold(): LabelTextBuilder {
        isBold = true
        return this
    }

    /** Applies the styles set so far to the current piece (kept for callers that style in two steps). */
    fun applyStyle(): LabelTextBuilder = this

    /** Adds the current piece with its styles and starts a fresh, unstyled one. */
    fun flush() {
        val text = pendingText ?: return
        val start = builder.length
        if (marginStart > 0 && start > 0) builder.append(" ")
        val from = builder.length
        builder.append(text)
        val end = builder.length
        val flag = spanFlag
        if (end > from) {
            if (backgroundColor != null && (cornerRadius > 0 || borderWidth > 0f)) {
                builder.setSpan(
                    RoundedLabelSpan(backgroundColor!!, foregroundColor, cornerRadius.toFloat(), borderWidth),
                    from, end, flag
                )
            } else {
                foregroundColor?.let { builder.setSpan(ForegroundColorSpan(it), from, end, flag) }
                backgroundColor?.let { builder.setSpan(BackgroundColorSpan(it), from, end, flag) }
            }
            if (fontSize > 0) builder.setSpan(AbsoluteSizeSpan(fontSize), from, end, flag)
            if (spanSize > 0) builder.setSpan(AbsoluteSizeSpan(spanSize, true), from, end, flag)
            if (isBold) builder.setSpan(StyleSpan(Typeface.BOLD), from, end, flag)
            typeface?.let { builder.setSpan(TypefaceSpan(it), from, end, flag) }
        }
        pendingText = null
        foregroundColor = null
        backgroundColor = null
        fontSize = -1
        spanSize = -1
        isBold = false
        typeface = null
        spanFlag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        type = 0
        cornerRadius = 0
        borderWidth = 0f
        marginStart = 0
    }

    fun create(): SpannableStringBuilder {
        flush()
        return builder
    }

    fun build(): SpannableStringBuilder = create()

    /** Draws its text on a rounded background, [padding] pixels wider on each side. */
    private class RoundedLabelSpan(
        val background: Int,
        val textColor: Int?,
        val radius: Float,
        val padding: Float
    ) : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            // The line keeps the text's height even when the label is all it holds.
            if (fm != null) paint.getFontMetricsInt(fm)
            return (paint.measureText(text, start, end) + padding * 2).toInt()
        }

        override fun draw(
            canvas: Canvas, text: CharSequence, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            val oldColor = paint.color
            val width = paint.measureText(text, start, end) + padding * 2
            paint.color = background
            canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), radius, radius, paint)
            paint.color = textColor ?: oldColor
            canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
            paint.color = oldColor
        }
    }

    companion object {
        @JvmField
        val LINE_SEPARATOR: String = System.getProperty("line.separator") ?: "\n"
    }
}
