/*
 * Supplies Compose pieces for the backup screens: cascade menu rows, the remote config list and
 * the top bar menu. Click handlers are built inside remember and reused until a key changes, while
 * the remote list passes the view model's methods straight to BackupItemList.
 */
package app.ui.backup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.ui.actions.ActionHandler
import app.ui.actions.LambdaDispatcher
import app.ui.menu.MenuItemClick
import app.ui.widget.TopBarMenu
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import me.saket.cascade.CascadeColumnScope

/**
 * 级联菜单中的选项列表
 */
@Composable
fun CascadeColumnScope.CascadeMenuItems(
    items: MutableState<List<String>>,
    menuState: MutableState<*>,
    selectionHandler: MenuSelectionHandler
) {
    // Reading items.value subscribes this scope, so assigning a new list recomposes the rows; each
    // row is told apart by its index, not its text.
    items.value.forEachIndexed { index, text ->
        DropdownMenuItem(
            text = { Text(text) },
            onClick = remember(menuState, selectionHandler, index) {
                MenuItemClick(index, 1, menuState, selectionHandler)
            }
        )
    }
}

/**
 * 远程云端配置列表内容,左右留16dp边距
 */
@Composable
fun RemoteConfigListContent(
    padding: PaddingValues,
    configs: State<List<RemoteConfigEntity>>,
    viewModel: AppRemoteCloudConfigViewModel,
    actions: LambdaDispatcher
) {
    val list = configs.value
    // Only the vertical insets of padding are kept; start and end become a fixed 16dp.
    val contentPadding = PaddingValues(
        16.dp,
        padding.calculateTopPadding(),
        16.dp,
        padding.calculateBottomPadding()
    )
    BackupItemList(
        modifier = null,
        list = list,
        contentPadding = contentPadding,
        actions = actions,
        onConfigSelected = ItemBinding(viewModel, 7),
        onDelete = viewModel::onDelete,
        onBackup = viewModel::onBackup,
        onRestore = viewModel::onRestore,
    )
}

/**
 * 顶部栏右侧的菜单操作
 */
@Composable
fun RowScope.TopBarActions(
    menuExpanded: MutableState<Boolean>,
    state: State<*>,
    handler: ActionHandler
) {
    // TopBarMenu gets the same dispatcher until state or handler changes.
    val onItemSelected = remember(state, handler) {
        LambdaDispatcher(handler, state, 24)
    }
    TopBarMenu(menuExpanded, onItemSelected)
}
