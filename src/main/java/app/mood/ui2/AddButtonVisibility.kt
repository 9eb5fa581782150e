/*
 * Supplies the body of an animated-visibility block: when it is invoked in its scope, it draws a
 * rounded add icon button, tinted with the palette's icon tint, that calls the given click
 * handler.
 */
package app.mood.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.runtime.Composable
import app.theme.ColorPalette.AppColors
import app.ui.LabelWidgets

private class AddButtonVisibility(
    private val onAddClick: () -> Unit,
) : @Composable (AnimatedVisibilityScope) ->
Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        LabelWidgets.imageIconButton(
            icon = Icons.Rounded.Add,
            tint = AppColors.iconTint,
            onClick = onAddClick
        )
    }
}
