/*
 * A composable rich text field that wraps BasicTextField around an EditorState. It reads density,
 * the current text style, layout direction and the clipboard from composition locals. For the
 * inner field it swaps in a clipboard manager bound to the state. It applies single-line mode once
 * on entry and runs a press-interaction collector, which is keyed on the values it reads. The
 * remaining parameters are passed straight through to BasicTextField.
 */
package app.press

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import com.mohamedrejeb.richeditor.ui.RichTextClipboardManager
import richtext.EditorState

@Composable
fun RichTextField(
    state: EditorState,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    softWrap: Boolean,
    singleLine: Boolean,
    minLines: Int,
    maxLines: Int,
    maxLength: Int,
    onValueChange: (String) -> Unit,
    interactionSource: MutableInteractionSource,
    cursorBrush: Brush,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
    contentPadding: PaddingValues,
) {
    // singleLine is not read and false takes its place; this remembered callback is the text-layout one.
    val viewModel = remember { { _: Any? -> } }
    val density = LocalDensity.current
    val currentTextStyle = LocalTextStyle.current
    val layoutDirection = LocalLayoutDirection.current
    val clipboardManager = LocalClipboardManager.current
    // Keyed on state, so the same state keeps one clipboard manager across recompositions and a
    // new state gets a new one wrapping the current platform clipboard.
    val richTextClipboardManager = remember(state) {
        RichTextClipboardManager(
            state,
            clipboardManager
        )
    }

    // The key is the constant false, so this effect runs once when the field enters composition
    // and never restarts.
    LaunchedEffect(false) {
        applySingleLine(state, false)
    }
    // Restarts when interactionSource, density, state, padding or direction changes, so the
    // collector always works with the current values.
    LaunchedEffect(interactionSource, density, state, contentPadding, layoutDirection) {
        // Receives the same density, padding and direction that BasicTextField gets below, so
        // press positions are worked out in the field's own coordinates.
        collectPressInteractions(interactionSource, density, state, contentPadding, layoutDirection)
    }

    // Only content inside this block sees the rich clipboard manager, so copy and paste in the
    // field go through the state while the rest of the screen keeps the platform clipboard.
    CompositionLocalProvider(
        LocalClipboardManager provides richTextClipboardManager
    ) {
        // Density, local text style and layout direction are passed in explicitly rather than read
        // again inside, and the remembered viewModel callback ignores its argument.
        BasicTextField(
            state = state,
            modifier = modifier,
            density = density,
            readOnly = readOnly,
            singleLine = false,
            contentPadding = contentPadding,
            localTextStyle = currentTextStyle,
            layoutDirection = layoutDirection,
            isEnabled = enabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            softWrap = softWrap,
            minLines = minLines,
            maxLines = maxLines,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            decorationBox = decorationBox,
            maxLength = maxLength,
            viewModel = viewModel,
            onValueChange = onValueChange,
        )
    }
}
