package app.richtext

/**
 * Paragraph kind of the rich text (compose-rich-editor's paragraph types): a bulleted list item, a
 * numbered one, or a plain paragraph. HtmlSerializer.listTypeFor picks one for "ul", "ol" or
 * anything else. Written from that caller.
 */
sealed class ListType

/** An item of a bulleted list (<ul>). */
class UnorderedListType : ListType()

/** An item of a numbered list (<ol>), numbered [number]. */
class OrderedListType(val number: Int) : ListType()

/** A plain paragraph, in no list. */
class DefaultListType : ListType()
