/*
 * Holds the export screen's state: the user and cloud config flag read once when created, the
 * chosen format, a config flow that starts idle, and the deletion flag the dialog sets.
 */
package com.seldevex.app.export

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.datasource.UserSession
import app.export.ui.ExportData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.trip.data.AppServices
import app.export.ui.ExportFormat
import app.export.ui.ExportIdle
import app.export.ui.ExportPdfJob
import app.export.ui.UIState

class ExportViewModel : ViewModel() {
    val currentUser = UserSession.loadUserInfo()
    val exportStatus = mutableStateOf(ExportFormat.NONE)

    val exportConfigFlow = MutableStateFlow<UIState>(UIState().apply {
        state = ExportIdle
    })

    var shouldDelete = false

    val configFlagFlow = MutableStateFlow(UserSession.getCloudConfig().configFlag)

    fun runExport(exportData: ExportData, pathName: String) {
        // The job is given this ViewModel and runs in its scope, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            ExportPdfJob(exportData, this@ExportViewModel, pathName).run()
        }
    }
}
