/*
 * Builds a path to fileName inside BackupManager.backupDirectory and returns the Boolean from
 * running DataBackupTask on that path under the IO dispatcher.
 */
package app.ui.backup

import app.backup.BackupManager
import app.backup.DataBackupTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在IO线程处理备份目录下的指定文件
 */
suspend fun remoteFileLookup(fileName: String): Boolean {
    val backupDirectory = BackupManager.backupDirectory
    val path = "$backupDirectory/${fileName}"
    return withContext(Dispatchers.IO) {
        DataBackupTask(path).run(this)
    }
}
