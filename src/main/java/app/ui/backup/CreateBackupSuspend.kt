/*
 * Creates a backup under a timestamped name on the IO dispatcher while a delayed loading dialog is
 * shown. It then closes the dialog and reloads the backup list.
 */
package app.ui.backup

import app.backup.BackupManager
import app.map2.LoadingDialogHelper
import util.AppContext
import com.blankj.utilcode.util.TimeUtils
import com.seldevex.v.ui.backup.AppDatabackupViewModel
import app.backup.BackupWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateBackupSuspend(viewModel: AppDatabackupViewModel) {
    val context = AppContext.getApp()
    LoadingDialogHelper.showLoadingDelayed(context, 300L)
    // The fixed-width year-to-second pattern makes names sort in creation order.
    val fileName = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmmss"))
    val backupDir = BackupManager.backupDirectory
    // The caller's coroutine stays suspended until the worker finishes on the IO dispatcher.
    withContext(Dispatchers.IO) {
        BackupWorker(
                backupDir,
                fileName,
                true
            ).run(this)
    }
    LoadingDialogHelper.dismissLoading()
    // Reloading after the write finishes lets the new backup appear in the list.
    viewModel.loadFiles()
}
