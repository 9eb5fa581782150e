package app.ui.backup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.ui.actions.LambdaDispatcher
import app.backup.BackupManager
import app.trip.data.RemoteConfigUpdater
import app.trip.data.RemoteConfigUpdateCoroutine
import com.blankj.utilcode.util.ToastUtils
import com.seldevex.datasource.local.dao.RemoteConfigEntity
import com.seldevex.v.ui.backup.AppRemoteCloudConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// What the buttons of a row of the cloud-config list do with its stored config (RemoteConfigListContent
// passes them as viewModel::onDelete, ::onBackup, ::onRestore), written from that caller with the
// app's own backup code.

/** Deletes the stored config (RemoteConfigUpdateCoroutine's write is a delete), then reloads the list. */
fun AppRemoteCloudConfigViewModel.onDelete(entity: RemoteConfigEntity) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) { RemoteConfigUpdateCoroutine(repository, entity)() }
        observeConfig()
    }
}

/**
 * Backs the app's data up to this storage, keeps the uploaded file's address on the config, then reloads the list, which
 * shows the address (a copy is saved: the listed row, changed in place, would equal the reloaded one and show nothing new).
 */
fun AppRemoteCloudConfigViewModel.onBackup(entity: RemoteConfigEntity) {
    viewModelScope.launch {
        val url = BackupManager.runBackup(entity.configs)
        if (url.isEmpty()) {
            ToastUtils.showShort("备份失败")
            return@launch
        }
        withContext(Dispatchers.IO) { RemoteConfigUpdater(repository, entity.copy(url = url)).run() }
        ToastUtils.showShort("备份成功")
        observeConfig()
    }
}

/** Restores the app's data from the last backup made to this storage. */
fun AppRemoteCloudConfigViewModel.onRestore(entity: RemoteConfigEntity) {
    viewModelScope.launch {
        val ok = BackupManager.restoreBackup(entity.configs, entity.url)
        ToastUtils.showShort(if (ok) "还原成功" else "还原失败")
    }
}

/**
 * The cloud-config list under the parameter names its callers use: [actions] opens a config,
 * [onConfigSelected] marks it for sync, the three callbacks act on a row. A null modifier is none.
 */
@Composable
fun BackupItemList(
    modifier: Modifier?,
    list: List<RemoteConfigEntity>,
    contentPadding: PaddingValues,
    actions: LambdaDispatcher,
    onConfigSelected: ItemBinding,
    onDelete: (RemoteConfigEntity) -> Unit,
    onBackup: (RemoteConfigEntity) -> Unit,
    onRestore: (RemoteConfigEntity) -> Unit,
) = BackupScreens.BackupItemList(modifier ?: Modifier, list, contentPadding, actions, onConfigSelected, onDelete, onBackup, onRestore)
