package app.export.ui

import com.seldevex.app.export.ExportViewModel

/** Makes [flag] the export's cloud-storage choice (the value the upload steps read). */
class UpdateConfigFlagJob(private val viewModel: ExportViewModel, private val flag: Int) {
    suspend fun run() {
        viewModel.configFlagFlow.value = flag
    }
}
