package app.richtext

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

/**
 * Style of a span of the rich text editor (compose-rich-editor's RichSpanStyle; the library is not
 * served): what it adds to the shown text and what it draws behind it. Written from TagCustomStyle
 * and the editor's highlight drawing.
 */
interface RichSpanStyle {
    // The defaults are a plain style's: not enabled, adds nothing to the text and draws nothing.
    fun isEnabled(): Boolean = false

    fun appendContent(builder: AnnotatedString.Builder, richTextState: ComposeHelper): AnnotatedString.Builder = builder

    fun styleProvider(): Function1<*, Unit> = { _: DrawScope -> }

    /** [offset] is the span's text range in TextRange's packed form (start in the high 32 bits). */
    fun drawCustomStyle(
        drawScope: DrawScope,
        textLayoutResult: TextLayoutResult,
        offset: Long,
        richTextConfig: RichTextConfig,
        alpha: Float,
        scale: Float
    ) {
    }

    /** Draws the style over [range], shifted by the field's top and start padding. */
    fun draw(
        drawScope: DrawScope,
        textLayoutResult: TextLayoutResult,
        range: TextRange,
        config: RichTextConfig,
        topPadding: Float,
        startPadding: Float
    ) {
        val packed = (range.start.toLong() shl 32) or (range.end.toLong() and 0xFFFFFFFFL)
        drawCustomStyle(drawScope, textLayoutResult, packed, config, topPadding, startPadding)
    }
}
