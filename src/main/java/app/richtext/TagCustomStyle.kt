/*
 * Defines a rich-span style keyed only by its tag string that adds nothing and draws nothing. It
 * reports itself disabled, returns the builder untouched, and its draw hook and style provider do
 * nothing.
 */
package app.richtext

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class TagCustomStyle(
    val tag: String,
) : RichSpanStyle {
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

    private val drawBlock = { drawScope: DrawScope ->
    }


    /**
     * Two styles are equal exactly when their tags match, and hashCode hashes the tag alone to
     * agree with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagCustomStyle) return false

        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }
}
