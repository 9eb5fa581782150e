package app.mood.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette.AppColors
import app.ui.imageIconButton

// Written from its caller (AppToolBarActions): the create button, shown only when asked for.
@Composable
internal fun CreateNoteButton(modifier: Modifier, showCreateButton: Boolean, onCreateClick: () -> Unit) {
    if (showCreateButton) {
        imageIconButton(modifier = modifier, icon = Icons.Filled.Add, tint = AppColors.iconTint, onClick = onCreateClick)
    }
}
