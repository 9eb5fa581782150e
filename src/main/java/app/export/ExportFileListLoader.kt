package app.export

import androidx.compose.ui.node.a_2
import app.ui.outline.refreshAdapter
import app.ui2.submitCells
import com.seldevex.v.databinding.ActivityExportFileListLayoutBinding
import h8.r_2
import util.AppPaths
import util.FileLister

class ExportFileListLoader(
    private val binding: ActivityExportFileListLayoutBinding,
) {
    /**
     * Lists the export directory and shows its path above the files; the path text is set even
     * when the directory is empty.
     */
    suspend fun load() {
        val outputDir = AppPaths.exportDirectory()
        val files = FileLister.listFiles(outputDir, a_2(12))

        binding.tvSavePath.text = "文件保存位置:\n${
            r_2.M0(outputDir, "/storage/emulated/0", "")
        }"

        binding.recyclerView.run {
            submitCells(files)
            refreshAdapter()
        }
    }
}
