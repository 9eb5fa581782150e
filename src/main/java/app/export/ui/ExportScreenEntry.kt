package app.export.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.seldevex.app.export.ExportDataDialogFragment

/** The export screen of [activity], in the app's Material theme ([ExportScreenContent] kind 1). */
@Composable
fun ExportScreenContent(
    exportData: ExportData?,
    activity: ExportDataDialogFragment,
    composeView: ComposeView,
    pathName: String
) = ExportScreenContent(exportData, activity, composeView, pathName, 1).invoke()
