/*
 * Removes one backup folder on the IO dispatcher, then reloads the list so the deleted entry
 * disappears.
 */
package app.ui.backup

import app.backup.BackupManager
import com.seldevex.v.ui.backup.AppDatabackupViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DeleteBackupSuspend(viewModel: AppDatabackupViewModel, fileName: String) {
    withContext(Dispatchers.IO) {
        java.io.File(BackupManager.backupDirectory, fileName).deleteRecursively() // a backup is a folder of files
    }
    viewModel.loadFiles()
}
