package app.export.ui

import androidx.lifecycle.viewModelScope
import app.permission.util.RationaleDialogBuilder
import com.seldevex.app.export.ExportDataDialogFragment
import kotlinx.coroutines.launch

/**
 * The storage-permission request of the export sheet (ExportDataDialogFragment): once access is
 * granted, the sheet's view model exports [exportData] under [pathName] in the picked format. Written from its caller,
 * ComposeLambdaDispatcher's kind 6.
 */
class ExportPermissionAction(
    private val fragment: ExportDataDialogFragment,
    private val exportData: ExportData,
    private val pathName: String,
) : (RationaleDialogBuilder) -> Unit {
    override fun invoke(builder: RationaleDialogBuilder) {
        builder.onGranted = {
            val model = fragment.viewModel
            // the format picked in the sheet: Markdown files through the image-collecting job, else the PDF job
            if (model.exportStatus.value == ExportFormat.MARKDOWN) {
                model.viewModelScope.launch { CollectImagesJob(exportData, model, model.shouldDelete).run() }
            } else {
                model.runExport(exportData, pathName)
            }
        }
    }
}
