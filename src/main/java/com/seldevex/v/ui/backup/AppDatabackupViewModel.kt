package com.seldevex.v.ui.backup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.backup.BackupListLoader
import app.ui.backup.CreateBackupSuspend
import app.ui.backup.DeleteBackupSuspend
import app.ui.backup.restoreBackupTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.File

class AppDatabackupViewModel : ViewModel() {

    private val mutableFiles = MutableStateFlow(emptyList<File>())
    val files: StateFlow<List<File>> = mutableFiles

    init {
        loadFiles()
    }

    /**
     * Each call starts a separate load. If calls overlap, whichever finishes last sets the list.
     * Call it again to refresh.
     */
    fun loadFiles() {
        viewModelScope.launch {
            mutableFiles.value = BackupListLoader.loadBackupFiles()
        }
    }

    /** Writes a new backup into the backup folder and then reloads the list. */
    fun createAndSaveData() {
        viewModelScope.launch { CreateBackupSuspend(this@AppDatabackupViewModel) }
    }

    /** Deletes the backup file [fileName] and then reloads the list. */
    suspend fun deleteBackup(fileName: String) = DeleteBackupSuspend(this, fileName)

    /** Restores the backup [fileName]; the app asks for a restart afterwards. */
    fun restoreBackup(fileName: String) {
        viewModelScope.launch { restoreBackupTask(fileName) }
    }
}
