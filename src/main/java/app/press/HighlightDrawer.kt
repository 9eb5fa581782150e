/*
 * Draws span highlights for an editor state when called as a DrawScope callback. It walks the
 * state's spans in order and folds each span into the previous group when both have the same style
 * class and their ranges touch. Each folded range is then drawn by its style, using the current
 * text layout and the given offsets. Nothing is drawn while there is no layout or while the
 * layout's text length differs from the state's text.
 */
package app.press

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextRange
import app.richtext.RichSpanStyle
import richtext.EditorState

class HighlightDrawer(
    val state: EditorState,
    val offsetX: Float,
    val offsetY: Float
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Adjacent spans of the same style class are merged into one range before drawing.
        val groupedSpans = mutableListOf<Pair<RichSpanStyle, TextRange>>()

        state.spans.forEach { span ->
            val last = groupedSpans.lastOrNull()
            // A span's range ends where its last nested span ends, when lastNestedSpan() returns
            // one, so a highlight reaches over its nested children.
            val rawRange = span.lastNestedSpan()?.textRange ?: span.textRange

            // The ranges touch when the previous group ends exactly where this span starts:
            // same-class groups [0,5) and [5,9) become [0,9).
            if (last != null && last.first.javaClass == span.spanStyle.javaClass && last.second.end == span.textRange.start) {
                groupedSpans[groupedSpans.lastIndex] =
                    Pair(last.first, TextRange(last.second.start, rawRange.end))
            } else {
                groupedSpans.add(Pair(span.spanStyle, TextRange(span.textRange.start, rawRange.end)))
            }
        }

        groupedSpans.forEach { (highlight, range) ->
            state.textLayoutResult.value?.let { layout ->
                if (state.text().length == layout.multiParagraph.intrinsics.annotatedString.length) {
                    highlight.draw(scope, layout, range, state.config, offsetX, offsetY)
                }
            }
        }
    }
}
