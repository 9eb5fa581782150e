/*
 * Runs remoteFileLookup for fileName and shows a confirm dialog on the activity, with
 * ClearLocalDataAction as its action, only when the lookup returns true; a false result returns
 * without any dialog.
 */
package app.ui.backup

import app.ui.ConfirmDialogs
import com.seldevex.v.ui.backup.DataBackupActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 还原数据
 */
suspend fun restoreDataCoroutine(activity: DataBackupActivity, fileName: String) {
    val isRemoteFileLookup = withContext(Dispatchers.IO) {
        remoteFileLookup(fileName)
    }
    if (!isRemoteFileLookup) return
    ConfirmDialogs.show(
        activity,
        "还原成功",
        "重启应用后还原数据",
        false,
        "",
        ClearLocalDataAction())
}
