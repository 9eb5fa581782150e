package app.ui.compose

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colours of the rich text field (compose-rich-editor's RichTextEditorColors; the library is not
 * served), in the order its callers pass them. The slot classes name the icon, label, placeholder and
 * supporting-text colours as they read them.
 */
@Immutable
class RichTextEditorColors(
    val textColor: Color,
    val disabledTextColor: Color,
    val containerColor: Color,
    val cursorColor: Color,
    val errorCursorColor: Color,
    val selectionColors: TextSelectionColors,
    val focusedIndicatorColor: Color,
    val unfocusedIndicatorColor: Color,
    val errorIndicatorColor: Color,
    val disabledIndicatorColor: Color,
    /** Leading icon. */
    val focusedContainer: Color,
    val unfocusedContainer: Color,
    val disabledContainer: Color,
    val errorContainer: Color,
    /** Trailing icon. */
    val focusedPrefix: Color,
    val unfocusedPrefix: Color,
    val disabledPrefix: Color,
    val errorPrefix: Color,
    /** Label. */
    val focusedTint: Color,
    val unfocusedTint: Color,
    val disabledTint: Color,
    val errorTint: Color,
    /** Placeholder. */
    val enabledContent: Color,
    val disabledContent: Color,
    /** Supporting text. */
    val focusedLabel: Color,
    val unfocusedLabel: Color,
    val disabledLabel: Color,
    val errorLabel: Color,
)
