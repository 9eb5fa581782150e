/*
 * Holds every setting of a rich text field and, when invoked inside a composition, passes them
 * unchanged to RichTextField, so the field can be kept as an object and composed later. The
 * ComposeHelper goes in by reference, so RichTextField works on the same state instance that the
 * creator holds.
 */
package app.press

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import app.richtext.ComposeHelper

class BasicTextFieldContent(
    val state: ComposeHelper,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: TextStyle,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val singleLine: Boolean,
    val softWrap: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val maxLength: Int,
    val onValueChange: Function1<String, Unit>,
    val interactionSource: MutableInteractionSource,
    val cursorBrush: Brush,
    val decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
    val contentPadding: PaddingValues,
) {

    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match RichTextField's parameters; swapping
        // two of the same type, such as enabled and readOnly or minLines and maxLines, would still
        // compile.
        RichTextField(
            state, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions,
            singleLine, softWrap, minLines, maxLines, maxLength, onValueChange, interactionSource,
            cursorBrush, decorationBox, contentPadding,
        )
    }
}
