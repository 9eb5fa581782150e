/*
 * Shows a text field the helper's annotatedString() instead of the field's own text, and maps
 * offsets one to one.
 */
package app.richtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class RichTextVisualTransformation(
    private val state: ComposeHelper,
    private val mode: Int = 0,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return when (mode) {
            0 -> {
                // The identity mapping uses each cursor and selection offset in the field
                // unchanged against the displayed string.
                TransformedText(state.annotatedString(), OffsetMapping.Identity)
            }

            else -> {
                TransformedText(state.annotatedString(), OffsetMapping.Identity)
            }
        }
    }
}
