package app.ui.backup

import androidx.browser.browseractions.a_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.seldevex.v.ui.backup.AppDataManagerViewModel
import theme.ColorPalette
import app.ui.LabelWidgets

@Composable
fun AnimatedVisibilityScope.SelectAllButton(
    viewModel: AppDataManagerViewModel,
    selectionMode: State<Boolean>
) {
    LabelWidgets.shapedTextButton(
        label = if (selectionMode.value) {
            a_2.l(viewModel.selectedItems.size, "取消(", ")")
        } else {
            if (viewModel.selectedItems.size > 0) {
                a_2.l(viewModel.selectedItems.size, "已选(", ")")
            } else "全选"
        },
        content = Color.White,
        containerColor = ColorPalette.brandForest,
        onClick = { BackupAction(viewModel) })
}
