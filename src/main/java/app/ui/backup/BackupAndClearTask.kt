package app.ui.backup

import app.map2.LoadingDialogHelper.dismissLoading
import app.map2.showLoadingDelayed
import app.backup.BackupManager
import app.backup.BackupWorker
import app.util.TimeHelper
import com.seldevex.v.ui.backup.DataBackupActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackupAndClearTask(private val activity: DataBackupActivity) {
    suspend operator fun invoke() {
        activity.showLoadingDelayed(300L)
        withContext(Dispatchers.IO) {
            // yyyyMMddHHmmss gives 14 digits in year-first order, so these names sort by time.
            val timestamp = TimeHelper.nowString(TimeHelper.dateFormat("yyyyMMddHHmmss"))
            withContext(Dispatchers.IO, BackupWorker(null, BackupManager.backupDirectory, timestamp, true))
        }
        // Loading is dismissed and the list reloaded only after the backup returns.
        dismissLoading()
        activity.loadBackupFiles()
    }
}
