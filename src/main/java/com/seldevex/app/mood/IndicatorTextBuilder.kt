package com.seldevex.app.mood

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Builds the indicator text of a share card (MoodShareTempPageThreePreview): [block] writes groups of
 * text into the builder it is given.
 */
fun indicatorChildBuilder(block: (IndicatorTextBuilder) -> Unit): CharSequence =
    IndicatorTextBuilder().also(block).text

/** The indicator text being written. */
class IndicatorTextBuilder {
    val text = SpannableStringBuilder()

    /** Writes a group of text; the group's [SpanGroup.textColor], if set, colours all of it. */
    fun groupBuild(block: SpanGroup.() -> Unit) {
        val start = text.length
        val group = SpanGroup(text).apply(block)
        group.textColor?.let {
            text.setSpan(ForegroundColorSpan(it), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

/** A group of the indicator text: plain text ([append]) and bold parts ([b]). */
class SpanGroup(private val text: SpannableStringBuilder) {
    var textColor: Int? = null

    fun append(value: CharSequence) {
        text.append(value)
    }

    /** Writes [block]'s text in bold. */
    fun b(block: SpanGroup.() -> Unit) {
        val start = text.length
        block()
        text.setSpan(StyleSpan(Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
