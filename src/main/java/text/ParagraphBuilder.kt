/*
 * Holds a paragraph style, a span type and an ordered list of top-level AnnotatedSpan trees, and
 * walks that list by text offset to find a break, collect spans or remove spans. findLineBreak and
 * collectSpans first move the caller's offset past the paragraph's start, then pass a running
 * offset through each span's method of the same name, and each span returns the offset for the
 * next one. Both add one placeholder span when the list is empty.
 */
package text

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextRange
import app.richtext.AnnotatedSpan
import app.richtext2.RichSpanDumper
import app.richtext.DefaultListType as DefaultSpanType
import app.richtext.ListType as SpanType

class ParagraphBuilder(
    var paragraphStyle: ParagraphStyle = DEFAULT_PARAGRAPH_STYLE,
    var spanType: SpanType = DefaultSpanType(),
) {
    val spans: MutableList<AnnotatedSpan> = mutableListOf()

    /**
     * An index of -1 leaves ranges as they are. Any other index moves the returned span's range to
     * start there, so index 5 with two-character text gives 5 to 7.
     */
    fun findSpanAt(index: Int): AnnotatedSpan? {
        for (span in spans) {
            if (span.text.isNotEmpty()) {
                if (index != -1) span.range = TextRange(index, index + span.text.length)
                return span
            }
            // Spans with empty text are searched through their children. A span with text is
            // returned without its children being checked.
            span.findChildAt(index)?.let { return it }
        }
        // No span with text found: keep only the last span, stripped of its children
        val span = spans.lastOrNull()
        spans.clear()
        span?.children?.clear()
        if (index != -1 && span != null) {
            span.range = TextRange(index, index + span.text.length)
        }
        span?.let { spans.add(it) }
        return span
    }

    fun findLineBreak(
        paragraphIndex: Int,
        afterText: Int,
        index: Int,
        notifyAll: Boolean,
    ): Pair<Int, AnnotatedSpan?> {
        val adjustedIndex = if (paragraphIndex > 0) index + 1 else index


        val oldSpan = spanType.newSpan()
        oldSpan.parent = this

        val span = spanType.newSpan()
        span.range = TextRange(adjustedIndex, adjustedIndex + spanType.newSpan().text.length)

        // Example: paragraphIndex 2 and index 10 give 11, and a two-character start text from
        // spanType then makes newIndex 13.
        var newIndex = adjustedIndex + spanType.newSpan().text.length

        if (spans.isEmpty()) {
            spans.add(AnnotatedSpan(this, null, null, TextRange(newIndex)))
        }

        // Past afterText, the span at newIndex is returned at once, and findSpanAt may prune the
        // list.
        if (newIndex > afterText) {
            val targetSpan = findSpanAt(newIndex)
            return Pair(newIndex, targetSpan)
        }

        // The first span that reports a non-null span ends the search. Otherwise, the offset it
        // returns feeds the next span.
        for (span in spans) {
            val result = span.findLineBreak(afterText, newIndex, notifyAll)
            if (result.second !== null) {
                return result
            } else {
                newIndex = result.first
            }
        }


        // A null second value means no span was found, with the offset reached after all spans.
        return Pair(newIndex, null)
    }

    fun collectSpans(
        paragraphIndex: Int,
        index: Int,
        spanStyleOperator: Long,
    ): Pair<Int, MutableList<AnnotatedSpan>> {
        val adjustedIndex = if (paragraphIndex > 0) index + 1 else index

        val oldSpan = spanType.newSpan()
        oldSpan.parent = this

        val span = spanType.newSpan()
        span.range = TextRange(adjustedIndex, adjustedIndex + spanType.newSpan().text.length)

        var newIndex = adjustedIndex + spanType.newSpan().text.length

        if (spans.isEmpty()) {
            spans.add(AnnotatedSpan(this, null, null, TextRange(newIndex)))
        }

        val result = mutableListOf<AnnotatedSpan>()

        for (span in spans) {

            val sp = span.collectSpans(newIndex, spanStyleOperator)

            result += sp.second

            newIndex = sp.first

        }


        return Pair(newIndex, result)
    }


    /**
     * A span whose removeSpans returns null is dropped. Otherwise it is replaced by the returned
     * span.
     */
    fun removeSpans(index: Int, flagToRemove: Long) {
        var newIndex = index
        val spansToRemove = mutableListOf<Int>()

        for (i in spans.indices) {
            val result = spans[i].removeSpans(newIndex, flagToRemove)
            if (result.second !== null) {
                spans[i] = result.second!!
            } else {
                spansToRemove.add(i)
            }
            newIndex = result.first
        }

        // Removing in reverse keeps the earlier positions valid, so positions 1 and 3 are removed
        // as 3, then 1.
        for (i in spansToRemove.lastIndex downTo 0) {
            spans.removeAt(spansToRemove[i])
        }
    }


    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(" - Start Text: ${spanType.newSpan()}")
        sb.append('\n')
        for ((i, child) in spans.withIndex()) {
            RichSpanDumper.appendSpanTree(sb, i, child, " -")
        }
        return sb.toString()
    }

    companion object {
        val DEFAULT_PARAGRAPH_STYLE: ParagraphStyle = ParagraphStyle()

        /**
         * Returns true when every span reports isEmpty, including when there are no spans.
         */
        fun allSpansHaveFlagI(paragraphBuilder: ParagraphBuilder): Boolean {
            for (span in paragraphBuilder.spans) {
                if (!span.isEmpty()) {
                    return false
                }
            }
            return true
        }

        /**
         * Works like the check above but uses isBlank, and is also true when there are no spans.
         */
        fun allSpansHaveFlagJ(paragraphBuilder: ParagraphBuilder): Boolean {
            for (span in paragraphBuilder.spans) {
                if (!span.isBlank()) {
                    return false
                }
            }
            return true
        }
    }
}
