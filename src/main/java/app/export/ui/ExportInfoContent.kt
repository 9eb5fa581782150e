/*
 * Holds export data, the view model and three handlers so ExportScreen can be passed around as a
 * no-argument composable. actions feeds editEvent, callbacks feeds loadEvent and uiState feeds
 * dispatcher.
 */
package app.export.ui

import androidx.compose.runtime.Composable
import com.seldevex.app.export.ExportViewModel

class ExportInfoContent(
    private val exportInfo: ExportData,
    private val viewModel: ExportViewModel,
    private val actions: ExportDialogCallback,
    private val uiState: ExportPermissionRequest,
    private val callbacks: ExportDialogCallback
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ExportScreen(
            exportInfo = exportInfo,
            model = viewModel,
            editEvent = actions,
            dispatcher = uiState,
            loadEvent = callbacks
        )
    }
}
