package app.richtext.spans

import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Written from its caller (app.devicepicker.ComposeLambdaDispatcher kind 3, the rich text field's
 * layout callback): the paragraph type of a list item of the editor ([app.richtext.AnnotatedSpan.spanType]).
 * [selection] is the range of the item's marker ("1. ", "• "); the callback measures the marker in
 * the text layout and stores its width in [indentWidth], and [indent] (from [buildIndent]) lets the
 * item's wrapped lines start under its text instead of under the marker.
 */
class IndentSpan(val selection: SpanSelection) {
    var indentWidth: TextUnit = 0.sp
    var indent: TextIndent = buildIndent()

    fun buildIndent(): TextIndent = TextIndent(firstLine = 0.sp, restLine = indentWidth)
}

/** The marker's place in the text. */
class SpanSelection(val range: SpanRange)

/** A range of text offsets, [start] to [end] in either order. */
class SpanRange(val start: Int, val end: Int) {
    val collapsed: Boolean get() = start == end

    fun min(): Int = minOf(start, end)

    fun max(): Int = maxOf(start, end)
}
