package app.press

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.richtext.ComposeHelper

// Parts of the rich text field (RichTextField) that its callers name: the value-change filter, the
// single-line switch, the press collector and the call of the text field itself.

/**
 * Keeps edits out while the field is read-only or when the text would pass maxLength; hands each
 * new text it takes to onTextChange.
 */
class EditNoteEvent(
    private val readOnly: Boolean,
    private val maxLength: Int,
    private val state: ComposeHelper,
    private val onTextChange: (String) -> Unit,
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        if (readOnly) return
        if (newValue.text.length > maxLength) return
        val textChanged = newValue.text != state.text()
        state.onTextFieldValueChange(newValue)
        if (textChanged) onTextChange(newValue.text)
    }
}

/** A single-line field keeps only the first line of the text. */
fun applySingleLine(state: ComposeHelper, singleLine: Boolean) {
    if (!singleLine) return
    val text = state.text()
    val lineEnd = text.indexOf('\n')
    if (lineEnd >= 0) state.setText(text.substring(0, lineEnd))
}

/** Hands each press of the field, less the content padding, to the state. */
suspend fun kotlinx.coroutines.CoroutineScope.collectPressInteractions(
    interactionSource: MutableInteractionSource,
    density: Density,
    state: ComposeHelper,
    contentPadding: PaddingValues,
    layoutDirection: LayoutDirection,
) {
    InteractionCollector(interactionSource, density, state, contentPadding, layoutDirection)
        .invoke(this)
}

/**
 * The rich text field's inner text field. BasicTextFieldComposable hands its arguments on to the
 * library's BasicTextField in that function's order, so each goes into the slot that reaches the
 * matching parameter there.
 */
@Composable
fun BasicTextField(
    state: ComposeHelper,
    modifier: Modifier,
    density: Density,
    readOnly: Boolean,
    singleLine: Boolean,
    contentPadding: PaddingValues,
    localTextStyle: TextStyle,
    layoutDirection: LayoutDirection,
    isEnabled: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    softWrap: Boolean,
    minLines: Int,
    maxLines: Int,
    interactionSource: MutableInteractionSource,
    cursorBrush: Brush,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
    maxLength: Int,
    viewModel: (Any?) -> Unit,
    onValueChange: (String) -> Unit,
) {
    BasicTextFieldComposable(
        state = state,
        modifier = modifier,
        density = density,
        enabled = readOnly,
        readOnly = readOnly,
        contentPadding = contentPadding,
        textStyle = textStyle,
        layoutDirection = layoutDirection,
        singleLine = isEnabled,
        placeholderStyle = localTextStyle.merge(textStyle),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        multiline = singleLine,
        minLines = maxLines,
        maxLines = minLines,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = decorationBox,
        maxLength = maxLength,
        onValueChange = viewModel,
        onTextChange = onValueChange,
    ).invoke()
}
