/*
 * Exports a document as HTML. It uploads the image blocks with the current config flag, renders
 * the document to an HTML string on the IO dispatcher, then writes it with ExportHtmlWriter, also
 * on IO.
 */
package app.export.ui

import com.seldevex.app.export.ExportViewModel
import com.seldevex.app.export.markdown.Images
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportImagesJob(
    private val document: ExportData,
    private val viewModel: ExportViewModel,
) {

    suspend fun run() {
        val images = document.content.filterIsInstance<Images>()

        val flag = viewModel.configFlagFlow.value
        MarkdownImageUploader.uploadBatch(flag, images)

        val html = withContext(Dispatchers.IO) {
            ExportDataCoroutine(document).run() as String
        }

        withContext(Dispatchers.IO) {
            ExportHtmlWriter(document, html, viewModel).write()
        }
    }
}
