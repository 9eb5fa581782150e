/*
 * Renders a fixed-label sync button. Clicking it calls syncAction, which only toasts while the
 * upload flag is set and otherwise launches an upload.
 */
package app.ui.backup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.seldevex.v.ui.backup.AppDataManagerViewModel
import app.theme.ColorPalette.AppColors
import app.ui.LabelWidgets

@Composable
fun AnimatedVisibilityScope.SyncButton(viewModel: AppDataManagerViewModel) {
    LabelWidgets.shapedTextButton(
        text = "同步",
        textColor = Color.White,
        containerColor = AppColors.brandForest,
        onClick = { viewModel.syncAction() })
}
