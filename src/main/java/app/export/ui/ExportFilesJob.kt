/*
 * Packs a Markdown document into a folder of its own. Local image files are copied beside it,
 * matching image and video entries are pointed at the copies, the document text is written as a
 * .md file, and that file is uploaded with the current config flag. The result goes to the view
 * model's export state: Failure if the folder cannot be made, Success after the upload.
 */
package app.export.ui

import app.media.ImageUrls
import com.seldevex.app.export.ExportViewModel
import com.seldevex.app.export.markdown.Images
import com.seldevex.app.export.markdown.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ExportFilesJob(
    private val images: List<Images>,
    private val document: ExportData,
    private val deleteOriginal: Boolean,
    private val viewModel: ExportViewModel,
) {

    suspend fun run(coroutineScope: CoroutineScope) {
        // 收集图片
        val filePaths = images
            .filterNot { ImageUrls.isRemote(it.url) }
            .filterNot { it.url.isEmpty() } // an empty url is no file (File("") is the working directory)
            .map { it.url }

        val urls = filePaths
        val baseName = document.name + ".md"
        // For the name "trip", baseName is "trip.md" and the cut at its last dot gives back
        // "trip", so the folder is markdownDir/trip and the file written later is trip/trip.md.
        val documentPath = MarkdownImageUploader.markdownDir + "/" + baseName.substring(0, baseName.lastIndexOf("."))

        var finalUrl = ""

        if (documentPath.makeDir()) {
            // 替换Markdown中的图片路径
            val imagesList = document.content.filterIsInstance<Images>()
            val videoList = document.content.filterIsInstance<Video>()
            for (url in urls) {
                val file = getFileByPath(url)
                val documentName = documentPath + "/" + file.absolutePath.fileName
                val copied = file.absolutePath.copyFile(documentName)
                // The original is deleted only after a successful copy. A failed copy skips the
                // rewrite, so the entry keeps its old path.
                if (copied && deleteOriginal) {
                    url.deleteFile()
                }
                if (!copied) continue
                val image = imagesList.find { it.url == url }
                // find updates only the first entry with this url; a Video entry with the same url
                // is repointed too.
                image?.url = documentName
                val video = videoList.find { it.url == url }
                video?.url = documentName
            }

            finalUrl = "$documentPath/${document.name}.md"

            // 写入Markdown文件
            val content = document.toString()
            content.byteInputStream().copyToFile(finalUrl)

            finalUrl = "$documentPath/${document.name}.md"
        }

        // finalUrl stays empty only when makeDir failed.
        if (finalUrl.isEmpty()) {
            viewModel.exportConfigFlow.update { it.copy(state = Failure()) }
            return
        }

        val flag = viewModel.configFlagFlow.value
        MarkdownImageUploader.uploadFiles(flag, listOf(finalUrl))

        viewModel.exportConfigFlow.update { it.copy(state = Success) }
    }
}
