/*
 * Shows where exported files are saved and lists that directory's files, newest first, in the
 * recycler view.
 */
package app.export

import com.blankj.utilcode.util.FileUtils

import java.io.File
import app.ui.outline.refreshAdapter
import app.ui2.submitCells
import com.seldevex.v.databinding.ActivityExportFileListLayoutBinding
import util.AppPaths

class ExportFileListLoader(
    private val binding: ActivityExportFileListLayoutBinding,
) {
    suspend fun load() {
        val outputDir = AppPaths.exportDirectory()
        // Sorting by descending lastModified puts the newest file first, so a file stamped 200
        // comes before one stamped 100.
        val files = FileUtils.listFilesInDir(outputDir, compareByDescending<File> { it.lastModified() })

        // Every occurrence of "/storage/emulated/0" is cut from the label, so
        // "/storage/emulated/0/A/B" shows as "/A/B".
        binding.tvSavePath.text = "文件保存位置:\n${
            outputDir.replace("/storage/emulated/0", "")
        }"

        // The cells are submitted before refreshAdapter is called, so the refresh works on the new
        // list.
        binding.recyclerView.run {
            submitCells(files)
            refreshAdapter()
        }
    }
}
