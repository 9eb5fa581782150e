package app.ui.backup

import app.backup.BackupManager
import com.seldevex.v.ui.backup.AppDatabackupViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadBackupList(viewModel: AppDatabackupViewModel) {
    // The directory is listed on the IO dispatcher; the state write happens back on the caller's
    // context.
    val list = withContext(Dispatchers.IO) {
        AppDatabackupViewModel.getFileList(BackupManager.backupDirectory)
    }
    viewModel.files.value = list
}
