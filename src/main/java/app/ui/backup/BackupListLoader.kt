/*
 * Lists the files in the backup directory, newest modification time first. The disk read runs on
 * the IO dispatcher, and loadBackupList pushes the list into the view model's files flow.
 */
package app.ui.backup

import app.backup.BackupManager
import com.seldevex.v.ui.backup.AppDatabackupViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

suspend fun loadBackupList(viewModel: AppDatabackupViewModel) {
    val list = withContext(Dispatchers.IO) {
        BackupListLoader.getFileList(BackupManager.backupDirectory)
    }
    (viewModel.files as MutableStateFlow<List<File>>).value = list
}


/**
 * Reads the backup files from the backup directory; a missing directory gives an empty list.
 */
object BackupListLoader {
    /**
     * listFiles returns null when the path is missing or is not a directory, so the elvis operator
     * turns that into an empty list.
     */
    fun getFileList(dir: String): List<File> =
        File(dir).listFiles()?.sortedByDescending { it.lastModified() } ?: emptyList()

    suspend fun loadBackupFiles(): List<File> = withContext(Dispatchers.IO) {
        getFileList(BackupManager.backupDirectory)
    }
}
