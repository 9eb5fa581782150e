package app.richtext

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange

/**
 * A styled run of the rich text editor's text (compose-rich-editor's RichSpan; the library is not
 * served): its range, its style and its nested spans.
 */
class AnnotatedSpan(
    var textRange: TextRange,
    val spanStyle: RichSpanStyle = PlainStyle,
    var text: String = "",
) {
    val children: MutableList<AnnotatedSpan> = mutableListOf()

    /**
     * The span's text style (compose-rich-editor's RichSpan.spanStyle): font, colour, decorations;
     * app.html.HtmlSerializer writes it as tags and CSS.
     */
    var textStyle: SpanStyle = SpanStyle()

    /** Kind of the paragraph the span starts (a list or indent type), or null for plain text. */
    var spanType: Any? = null

    fun isEmpty(): Boolean = text.isEmpty() && children.all { it.isEmpty() }

    /** The innermost last descendant, or null when the span has no children. */
    fun lastNestedSpan(): AnnotatedSpan? {
        val last = children.lastOrNull() ?: return null
        return last.lastNestedSpan() ?: last
    }

    /** What holds the span: the paragraph it belongs to, or its parent span; null while unplaced. */
    var parent: Any? = null

    /**
     * A span of [textRange] and [spanStyle] (none: [PlainStyle]) with no text, held by [parent] or,
     * without one, by [paragraph].
     */
    constructor(paragraph: Any?, parent: AnnotatedSpan?, spanStyle: RichSpanStyle?, textRange: TextRange) :
        this(textRange, spanStyle ?: PlainStyle) {
        this.parent = parent ?: paragraph
    }

    /** The span's place in the whole text (the same as [textRange]). */
    var range: TextRange
        get() = textRange
        set(value) {
            textRange = value
        }

    /** True when the span and all its descendants hold only whitespace or nothing. */
    fun isBlank(): Boolean = text.isBlank() && children.all { it.isBlank() }

    /**
     * The first descendant that holds text, moved to start at [offset] unless that is -1; null when
     * no descendant holds text.
     */
    fun findChildAt(offset: Int): AnnotatedSpan? {
        for (child in children) {
            if (child.text.isNotEmpty()) {
                if (offset != -1) child.textRange = TextRange(offset, offset + child.text.length)
                return child
            }
            child.findChildAt(offset)?.let { return it }
        }
        return null
    }

    /**
     * Lays the span and its descendants out from [offset] (each span's range follows the text
     * before it) and finds the one holding the text index [textIndex]: the span itself, or, when it
     * has no text of its own, the span holding it. Gives the index after the span's last text and
     * the span found (null when [textIndex] lies beyond). [ignoreCustomFiltering]: also an index at
     * the span's end counts.
     */
    fun findLineBreak(textIndex: Int, offset: Int, ignoreCustomFiltering: Boolean): Pair<Int, AnnotatedSpan?> {
        var index = offset
        textRange = TextRange(index, index + text.length)
        index += text.length
        val end = if (ignoreCustomFiltering) textRange.max else textRange.max - 1
        if (textIndex >= textRange.min && textIndex <= end) {
            return Pair(index, if (text.isEmpty()) parent as? AnnotatedSpan else this)
        }
        for (child in children) {
            val result = child.findLineBreak(textIndex, index, ignoreCustomFiltering)
            if (result.second != null) return result
            index = result.first
        }
        return Pair(index, null)
    }

    /**
     * Lays the span and its descendants out from [offset] and collects those that overlap
     * [searchRange] (a TextRange in its packed form: start in the high 32 bits, end in the low
     * ones). Gives the index after the span's last text and the spans found.
     */
    fun collectSpans(offset: Int, searchRange: Long): Pair<Int, List<AnnotatedSpan>> {
        val search = TextRange((searchRange shr 32).toInt(), (searchRange and 0xFFFFFFFFL).toInt())
        var index = offset
        val found = mutableListOf<AnnotatedSpan>()
        textRange = TextRange(index, index + text.length)
        index += text.length
        if (search.min < textRange.max && search.max > textRange.min) found.add(this)
        for (child in children) {
            val result = child.collectSpans(index, searchRange)
            found.addAll(result.second)
            index = result.first
        }
        return Pair(index, found)
    }

    /**
     * Removes the text of [removedRange] (a packed TextRange, as in [collectSpans]) from the span
     * and its descendants and lays them out again from [offset]. Gives the index after the span's
     * last text and the span, or null when nothing is left of it.
     */
    fun removeSpans(offset: Int, removedRange: Long): Pair<Int, AnnotatedSpan?> {
        val removed = TextRange((removedRange shr 32).toInt(), (removedRange and 0xFFFFFFFFL).toInt())
        val cutStart = (removed.min - textRange.min).coerceIn(0, text.length)
        val cutEnd = (removed.max - textRange.min).coerceIn(cutStart, text.length)
        text = text.removeRange(cutStart, cutEnd)
        var index = offset
        textRange = TextRange(index, index + text.length)
        index += text.length
        val emptied = mutableListOf<Int>()
        for (i in children.indices) {
            val result = children[i].removeSpans(index, removedRange)
            val kept = result.second
            if (kept != null) children[i] = kept else emptied.add(i)
            index = result.first
        }
        for (i in emptied.lastIndex downTo 0) children.removeAt(emptied[i])
        return Pair(index, if (text.isEmpty() && children.isEmpty()) null else this)
    }

    override fun toString(): String = text

    /** The style of a span with no style of its own: adds and draws nothing. */
    object PlainStyle : RichSpanStyle
}
