package app.export.ui

import app.permission.util.RationaleDialogBuilder
import com.seldevex.app.export.ExportDataDialogFragment

/**
 * The storage-permission request of the export sheet (ExportDataDialogFragment): once access is
 * granted, the sheet's view model exports [exportData] under [pathName]. Written from its caller,
 * ComposeLambdaDispatcher's kind 6.
 */
class ExportPermissionAction(
    private val fragment: ExportDataDialogFragment,
    private val exportData: ExportData,
    private val pathName: String,
) : (RationaleDialogBuilder) -> Unit {
    override fun invoke(builder: RationaleDialogBuilder) {
        builder.onGranted = {
            fragment.viewModel.runExport(exportData, pathName)
        }
    }
}
