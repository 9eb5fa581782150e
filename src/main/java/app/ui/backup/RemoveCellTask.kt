/*
 * Deletes the backup file named cellTag on the IO dispatcher. The adapter row at position is
 * removed only if delete returned true.
 */
package app.ui.backup

import com.seldevex.v.ui.backup.DataBackupActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveCellTask(private val activity: DataBackupActivity, private val position: Int, private val cellTag: String) {

    suspend operator fun invoke() {
        val isRemoved = withContext(Dispatchers.IO) { java.io.File(app.backup.BackupManager.backupDirectory, cellTag).delete() }

        if (isRemoved) {
            // position must still point at the same row, and adapter must be non-null.
            val items = activity.adapter!!.items
            items.removeAt(position)
            activity.adapter!!.notifyItemRemoved(position)
        }
    }

}
