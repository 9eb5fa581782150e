package app.press

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import app.richtext.ComposeHelper

/**
 * The text-layout callback of the rich text field (BasicTextFieldComposable): stores each new
 * layout in [state]'s textLayoutState, then passes it on to [block].
 * This is the role that ComposeLambdaDispatcher's kind 3 played. That branch also re-measured the
 * indent spans of compose-rich-editor (IndentSpan) and asked for one relayout when a width
 * changed; the editor state here (ComposeHelper, a stand-in for that library, which isn't served)
 * keeps no indent spans, so there is nothing to re-measure. [density] converted those widths.
 */
class RichTextLayoutCallback(
    private val state: ComposeHelper,
    @Suppress("unused") private val density: Density,
    private val block: Function1<*, *>,
) : (TextLayoutResult) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(layoutResult: TextLayoutResult) {
        state.textLayoutState.value = layoutResult
        (block as (Any?) -> Any?).invoke(layoutResult)
    }
}
