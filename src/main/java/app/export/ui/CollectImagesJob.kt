/*
 * Runs the Markdown export. It uploads the document's image blocks with the current config flag,
 * then on the IO dispatcher hands those same Images objects to ExportFilesJob, which copies local
 * files and writes the Markdown.
 */
package app.export.ui

import com.seldevex.app.export.ExportViewModel
import com.seldevex.app.export.markdown.Images
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectImagesJob(
    private val document: ExportData,
    private val viewModel: ExportViewModel,
    private val deleteOriginal: Boolean,
) {

    suspend fun run() {
        // 收集图片
        val images = document.content.filterIsInstance<Images>()

        val flag = viewModel.configFlagFlow.value
        MarkdownImageUploader.uploadBatch(flag, images)

        withContext(Dispatchers.IO) {
            ExportFilesJob(images, document, deleteOriginal, viewModel).run(this)
        }
    }
}
