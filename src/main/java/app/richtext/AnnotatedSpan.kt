package app.richtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange

/**
 * A styled run of the rich text editor's text (compose-rich-editor's RichSpan; the library is not
 * served): its range, its style and its nested spans.
 */
class AnnotatedSpan(
    var textRange: TextRange,
    val spanStyle: Annotation2 = PlainStyle,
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

    override fun toString(): String = text

    /** The style of a span with no style of its own: adds and draws nothing. */
    object PlainStyle : Annotation2 {
        override fun isEnabled(): Boolean = false
        override fun appendContent(builder: AnnotatedString.Builder, richTextState: ComposeHelper) = builder
        override fun styleProvider(): Function1<*, Unit> = { _: Any? -> }
        override fun drawCustomStyle(
            drawScope: androidx.compose.ui.graphics.drawscope.DrawScope,
            textLayoutResult: androidx.compose.ui.text.TextLayoutResult,
            offset: Long,
            richTextConfig: RichTextConfig,
            alpha: Float,
            scale: Float
        ) {
        }
    }
}
