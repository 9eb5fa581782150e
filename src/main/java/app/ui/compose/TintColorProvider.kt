/*
 * Picks a tint colour from RichTextEditorColors in the same order as the field's other colours:
 * disabled, then error, then focus.
 */
package app.ui.compose

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

class TintColorProvider(
    val colors: RichTextEditorColors,
    val enabled: Boolean,
    val isError: Boolean,
    val interactionSource: InteractionSource,
) {
    @Composable
    operator fun invoke(it: Any?): Color {
        val focused = interactionSource.collectIsFocusedAsState()
        return rememberUpdatedState(
            if (!enabled) {
                colors.disabledTint
            } else if (isError) {
                colors.errorTint
            } else {
                if (focused.value) colors.focusedTint else colors.unfocusedTint
            }
        ).value
    }
}
