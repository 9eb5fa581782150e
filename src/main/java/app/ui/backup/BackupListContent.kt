/*
 * Passes every argument unchanged to BackupItemList; this composable adds no layout or behavior of
 * its own, and a null modifier reaches the list as given.
 */
package app.ui.backup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actions.LambdaDispatcher
import com.seldevex.datasource.local.dao.RemoteConfigEntity

/**
 * 备份列表内容
 */
@Composable
fun backupListContent(
    modifier: Modifier?,
    list: List<RemoteConfigEntity>,
    contentPadding: PaddingValues,
    actions: LambdaDispatcher,
    onConfigSelected: ItemBinding,
    onDelete: (RemoteConfigEntity) -> Unit,
    onBackup: (RemoteConfigEntity) -> Unit,
    onRestore: (RemoteConfigEntity) -> Unit
) {
    // Named arguments matter here: onDelete, onBackup and onRestore share one function type, so a
    // swapped position would still compile.
    BackupItemList(
        modifier=modifier,
        list = list,
        contentPadding=contentPadding,
        actions=actions,
        onConfigSelected = onConfigSelected,
        onDelete = onDelete,
        onBackup = onBackup,
        onRestore = onRestore,
    )
}
