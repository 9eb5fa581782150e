/*
 * Renders the export dialog's content. With kind 0 it draws ExportScreen directly and wires
 * callback kind 0 to edits of the config flag, callback kind 1 to state changes, and a permission
 * request to dispatching. Any other kind rebuilds the same content with kind 0 inside
 * MaterialThemeContent(false).
 */
package app.export.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.theme.AppTheme.MaterialThemeContent
import com.seldevex.app.export.ExportDataDialogFragment

class ExportScreenContent(
    private val document: ExportData?,
    private val fragment: ExportDataDialogFragment,
    private val composeView: ComposeView,
    private val pathName: String,
    private val kind: Int
) {

    @Composable
    fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 needs a non-null document; the !! throws NullPointerException otherwise.
                ExportScreen(
                    exportInfo = document!!,
                    model = fragment.viewModel,
                    editEvent = ExportDialogCallback(fragment, 0),
                    dispatcher = ExportPermissionRequest(composeView, fragment, pathName),
                    loadEvent = ExportDialogCallback(fragment, 1)
                )
            }
            else -> {
                MaterialThemeContent(false) {
                    ExportScreenContent(
                        document,
                        fragment,
                        composeView,
                        pathName,
                        0
                    ).invoke()
                }
            }
        }
    }
}
