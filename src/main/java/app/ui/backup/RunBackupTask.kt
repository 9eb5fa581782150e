/*
 * Delegates entirely to the activity's loadFiles and adds no work of its own.
 */
package app.ui.backup

import com.seldevex.v.ui.backup.DataBackupActivity

class RunBackupTask(private val activity: DataBackupActivity) {
    suspend operator fun invoke() {
        activity.loadFiles()
    }
}
