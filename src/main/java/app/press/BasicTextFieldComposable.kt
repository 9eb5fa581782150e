/*
 * Renders a rich text field by calling Compose's BasicTextField with values taken from a
 * ComposeHelper state. Each invocation reads the current TextFieldValue and visual transformation
 * from the state. It builds a modifier chain from the caller's modifier, a background drawn behind
 * the text at the content padding, and focus properties when disabled. It also wraps onValueChange
 * in a RichTextLayoutCallback that also holds the state and density.
 */
package app.press

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.richtext.ComposeHelper
import app.lambdas.MappingLambda

class BasicTextFieldComposable(
    val state: ComposeHelper,
    val modifier: Modifier,
    val density: Density,
    val enabled: Boolean,
    val readOnly: Boolean,
    val contentPadding: PaddingValues,
    val textStyle: TextStyle,
    val layoutDirection: LayoutDirection,
    val singleLine: Boolean,
    val placeholderStyle: TextStyle,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val multiline: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val interactionSource: MutableInteractionSource,
    val cursorBrush: Brush,
    val decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
    val maxLength: Int,
    val onValueChange: (String) -> Unit,
    val onTextChange: (String) -> Unit,
) {

    @androidx.compose.runtime.Composable
    operator fun invoke() {
        val textFieldValue = state.textFieldValue()
        // EditNoteEvent captures enabled, maxLength, state and onTextChange, so the length limit
        // and text callback travel with the same state into BasicTextField.
        val visualTransformation = EditNoteEvent(enabled, maxLength, state, onTextChange)
        // Padding goes from dp to pixels with the given density; the start side follows
        // layoutDirection, so in right-to-left layouts it is the right padding.
        val topPadding = with(density) { contentPadding.calculateTopPadding().toPx() }
        val startPadding = with(density) { contentPadding.calculateStartPadding(layoutDirection).toPx() }
        // drawBehind runs HighlightDrawer before the field's own content draws, so anything it
        // paints lies beneath the text.
        val backgroundModifier = modifier.drawBehind(HighlightDrawer(state, topPadding, startPadding))
        // remember keeps one MappingLambda instance across recompositions, so the focusProperties
        // block stays the same object while the field is disabled.
        val disableFocusModifier = if (!enabled) Modifier else Modifier.focusProperties(remember { MappingLambda(25) } as androidx.compose.ui.focus.FocusProperties.() -> Unit)
        val combinedModifier = backgroundModifier.then(disableFocusModifier)

        val readOnlyModifier = if (readOnly) {
            Modifier
        } else {
            // Keeps a coroutine scope bound to this composition while the field is editable.
            rememberCoroutineScope()
            Modifier
        }

        val finalModifier = combinedModifier.then(readOnlyModifier)
        // The cast throws ClassCastException if the state holds anything other than a
        // VisualTransformation.
        val transform = state.visualTransformationState.value as VisualTransformation
        val wrappedOnValueChange = RichTextLayoutCallback(state, density, onValueChange) as (androidx.compose.ui.text.TextLayoutResult) -> Unit

        androidx.compose.foundation.text.BasicTextField(
            textFieldValue,
            visualTransformation,
            finalModifier,
            singleLine,
            enabled,
            placeholderStyle,
            keyboardOptions,
            keyboardActions,
            multiline,
            minLines,
            maxLines,
            transform,
            wrappedOnValueChange,
            interactionSource,
            cursorBrush,
            decorationBox,
        )
    }
}
