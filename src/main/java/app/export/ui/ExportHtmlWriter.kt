/*
 * Saves a page's rendered HTML as a file named after the page in an html folder under the app base
 * path, and reports the outcome by updating the view model's export state to Success or Failure.
 * It runs synchronously on the calling thread, and a missing folder that cannot be created also
 * ends in Failure.
 */
package app.export.ui

import com.blankj.utilcode.util.FileUtils

import util.AppContext
import util.AppPaths
import com.seldevex.app.export.ExportViewModel
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.update

class ExportHtmlWriter(
    private val page: ExportData,
    private val html: String,
    private val viewModel: ExportViewModel
) {
    fun write() {
        var filePageFilePath = AppPaths.basePath() + "/Mark记/html/" + page.name + ".html"

        var file = File(filePageFilePath)
        // 如果目录不存在，则创建目录
        var folderIsExists = FileUtils.createOrExistsDir(AppPaths.basePath() + "/Mark记/html")
        if (folderIsExists) {
            var htmlByte = html.toByteArray();//得到byte型数据
            var inputStream: InputStream = ByteArrayInputStream(htmlByte)
            // The boolean from writeStream alone decides the state; the bytes are UTF-8, Kotlin's
            // default for toByteArray.
            var isCreatSuccess = AppContext.writeStream(file, inputStream)

            if (isCreatSuccess) {
                viewModel.exportConfigFlow.update { it.copy(state = Success) }
            } else {
                viewModel.exportConfigFlow.update { it.copy(state = Failure()) }
            }
        } else {
            viewModel.exportConfigFlow.update { it.copy(state = Failure()) }

        }
    }
}
