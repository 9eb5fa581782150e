package app.richtext

/**
 * Paragraph kind of the rich text (compose-rich-editor's paragraph types): a bulleted list item, a
 * numbered one, or a plain paragraph. HtmlSerializer.listTypeFor picks one for "ul", "ol" or
 * anything else. Written from that caller.
 */
sealed class ListType {
    /** The text a paragraph of this kind starts with: the bullet or the number, none for a plain one. */
    open val startText: String get() = ""

    private val startSpan: AnnotatedSpan by lazy { AnnotatedSpan(androidx.compose.ui.text.TextRange.Zero, text = startText) }

    /** The span holding [startText] of the paragraphs of this kind (one span, made on first use). */
    fun newSpan(): AnnotatedSpan = startSpan
}

/** An item of a bulleted list (<ul>). */
class UnorderedListType : ListType() {
    override val startText: String get() = "• "
}

/** An item of a numbered list (<ol>), numbered [number]. */
class OrderedListType(val number: Int) : ListType() {
    override val startText: String get() = "$number. "
}

/** A plain paragraph, in no list. */
class DefaultListType : ListType()
