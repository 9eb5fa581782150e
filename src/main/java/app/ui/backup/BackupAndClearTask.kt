/*
 * Backs up app data into the backup directory under a delayed loading indicator, then hides the
 * indicator and reloads the activity's file list. The timestamp and the worker run on the IO
 * dispatcher. The dismissal and the reload run after that block returns, back on the caller's
 * dispatcher.
 */
package app.ui.backup

import app.map2.LoadingDialogHelper.dismissLoading
import app.map2.showLoadingDelayed
import app.backup.BackupManager
import app.backup.BackupWorker
import com.blankj.utilcode.util.TimeUtils
import com.seldevex.v.ui.backup.DataBackupActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackupAndClearTask(private val activity: DataBackupActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.showLoadingDelayed(300L)
        withContext(Dispatchers.IO) {
            // The yyyyMMddHHmmss pattern gives a 14-digit stamp that goes down to the second.
            val timestamp = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmmss"))
            withContext(Dispatchers.IO) { BackupWorker(BackupManager.backupDirectory, timestamp, true).run(this) }
        }
        dismissLoading()
        activity.loadFiles()
    }
}
