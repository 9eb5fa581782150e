/*
 * Renders a labelled button whose caption reflects the selection state and whose click runs
 * BackupAction to toggle select-all.
 */
package app.ui.backup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.seldevex.v.ui.backup.AppDataManagerViewModel
import app.theme.ColorPalette.AppColors
import app.ui.LabelWidgets

@Composable
fun AnimatedVisibilityScope.SelectAllButton(
    viewModel: AppDataManagerViewModel,
    selectionMode: State<Boolean>
) {
    LabelWidgets.shapedTextButton(
        text = if (selectionMode.value) {
            "取消(" + viewModel.selectedItems.size + ")"
        } else {
            // With selectionMode false and three selected items, the caption reads 已选(3); with no
            // items selected it falls back to 全选.
            if (viewModel.selectedItems.size > 0) {
                "已选(" + viewModel.selectedItems.size + ")"
            } else "全选"
        },
        textColor = Color.White,
        containerColor = AppColors.brandForest,
        onClick = { BackupAction(viewModel) })
}
