package app.export.ui

import androidx.compose.ui.platform.ComposeView
import app.permission.util.PermissionHelper
import app.permission.util.PermissionRationale
import com.seldevex.app.export.ExportDataDialogFragment

/**
 * The export button of the export sheet (ExportScreen's dispatcher): asks for storage access with
 * the compose view's context and, once it is granted, exports the chosen [ExportData] under
 * [pathName] (ExportPermissionAction).
 * This is the role that ComposeLambdaDispatcher's kind 6 played.
 */
class ExportPermissionRequest(
    private val composeView: ComposeView,
    private val fragment: ExportDataDialogFragment,
    private val pathName: String,
) : (ExportData) -> Unit {
    override fun invoke(exportData: ExportData) {
        PermissionHelper.requestPermissionsWithDialog(
            composeView.context, PermissionRationale(5),
            PermissionHelper.STORAGE_ACCESS_PERMISSIONS, false,
            ExportPermissionAction(fragment, exportData, pathName)
        )
    }
}
