/*
 * Restores data from a named file in the backup directory by running DataBackupTask on the IO
 * dispatcher. On success it shows a dialog saying the restore succeeded and the data applies after
 * the app restarts; a false result shows nothing.
 */
package app.ui.backup

import app.ui.ConfirmDialogs
import app.backup.BackupManager
import app.backup.DataBackupTask
import app.map.menu.ObjectProvider
import util.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun restoreBackupTask(path: String) {
    val importPath = BackupManager.backupDirectory + "/" + path
    val result = withContext(Dispatchers.IO) {
        DataBackupTask(importPath).run(this)
    }
    if (result) {
        ConfirmDialogs.show(
            AppContext.app,
            "还原成功",
            "重启应用后还原数据",
            false,
            "",
            ObjectProvider(7))
    }
}
