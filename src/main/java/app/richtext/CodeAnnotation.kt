package app.richtext

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

/**
 * Code span of the rich text editor (compose-rich-editor's RichSpanStyle.Code): text shown as code,
 * which HtmlSerializer writes as <code>. Written from HtmlSerializer.
 */
class CodeAnnotation : Annotation2 {
    override fun isEnabled(): Boolean = false

    override fun appendContent(
        builder: AnnotatedString.Builder,
        richTextState: ComposeHelper
    ): AnnotatedString.Builder = builder

    override fun styleProvider(): Function1<*, Unit> = drawBlock

    override fun drawCustomStyle(
        drawScope: DrawScope,
        textLayoutResult: TextLayoutResult,
        offset: Long,
        richTextConfig: RichTextConfig,
        alpha: Float,
        scale: Float
    ) {
    }

    private val drawBlock = { _: DrawScope -> }
}
