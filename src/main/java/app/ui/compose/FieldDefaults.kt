/*
 * Wraps RichTextField, bound to a ComposeHelper state, in a decoration that TextFieldContent
 * builds inside the field's decoration slot. All colours come from one RichTextEditorColors. The
 * text colour, the 16 dp padding and one remembered interaction source are each computed once and
 * handed to both the field and its decoration, so the decoration sees the same focus and press
 * state as the field.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.press.RichTextField
import app.richtext.ComposeHelper

/** The rich text field with its decoration (compose-rich-editor's RichTextEditor; the library is not served). */
object FieldDefaults {
    /**
     * The shape is used only for the container-coloured box drawn in the supporting-text slot,
     * while the modifier goes straight to RichTextField.
     */
    @Composable
    fun TextField(
        state: ComposeHelper,
        modifier: Modifier = Modifier,
        colors: RichTextEditorColors,
        shape: Shape,
        textStyle: TextStyle,
    ) {
        // Remembered so the same source survives recomposition, because the field and the
        // decoration must share one instance.
        val interactionSource = remember { MutableInteractionSource() }
        // takeOrElse keeps the style's own colour and falls back to colors.textColor only when
        // that colour is Color.Unspecified; for example, a plain TextStyle() ends up with
        // textColor.
        val textColor = textStyle.color.takeOrElse { colors.textColor }
        // 16 dp on every side, passed both to the decoration and as RichTextField's last argument.
        val contentPadding = PaddingValues(16.dp)
        // Text selection inside the field uses colors.selectionColors instead of the theme's
        // selection colours.
        CompositionLocalProvider(LocalTextSelectionColors provides colors.selectionColors) {
            // The field gets textStyle with the resolved colour merged in, and its cursor brush is
            // a solid colors.cursorColor.
            RichTextField(
                state, modifier, true, false, textStyle.merge(TextStyle(color = textColor)),
                KeyboardOptions.Default, KeyboardActions.Default, true, false, 1, Int.MAX_VALUE,
                Int.MAX_VALUE, {}, interactionSource, SolidColor(colors.cursorColor),
                { innerTextField ->
                    TextFieldContent(
                        leadingIcon = null,
                        trailingIcon = null,
                        value = state.text(),
                        isError = false,
                        colors = colors,
                        enabled = true,
                        interactionSource = interactionSource,
                        prefix = null,
                        suffix = null,
                        label = null,
                        placeholder = innerTextField,
                        readOnly = false,
                        contentPadding = contentPadding,
                        singleLine = false,
                        textStyle = textStyle,
                        supportingText = {
                            Box(Modifier.fillMaxSize().background(colors.containerColor, shape))
                        },
                    ).invoke(0f, colors.unfocusedTint, colors.textColor, 1f)
                },
                contentPadding,
            )
        }
    }
}
