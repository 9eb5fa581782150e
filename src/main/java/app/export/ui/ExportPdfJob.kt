/*
 * Exports a document as a PDF into a folder named after pathName under a fixed directory of the
 * app path, with PDFHelper running on the IO dispatcher. A false result sets the export state to
 * Failure and stops. Otherwise the PDF is uploaded with the current config flag and the state
 * becomes Success.
 */
package app.export.ui

import com.seldevex.app.export.ExportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportPdfJob(
    private val document: ExportData,
    private val viewModel: ExportViewModel,
    private val pathName: String,
) {

    suspend fun run() {
        val filePath = getAppPath() + "/Mark记/pdf/" + pathName

        filePath.makeDir()

        val success = withContext(Dispatchers.IO) {
            PDFHelper.export(document, filePath, pathName)
        }

        if (!success) {
            val exportConfig = UIState(
                state = Failure()
            )
            viewModel.exportConfigFlow.value = exportConfig
            return
        }

        val pdfUrl = "$filePath/${document.name}.pdf"
        val flag = viewModel.configFlagFlow.value
        MarkdownImageUploader.uploadFiles(flag, listOf(pdfUrl))

        val exportConfig = UIState(
            state = Success
        )
        viewModel.exportConfigFlow.value = exportConfig
    }
}
