package com.seldevex.v.ui.backup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.backup.BackupListLoader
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
}
