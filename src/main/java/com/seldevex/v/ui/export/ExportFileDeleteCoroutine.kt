package com.seldevex.v.ui.export

import exportfiles.ExportFileDeleteBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ExportFileListActivity.ExportFileCellView.deleteExportFile(
) {

    val result = withContext(
        Dispatchers.IO,
        ExportFileDeleteBlock(
            this@deleteExportFile
        )
    )

    // The row is removed only when deletion succeeded. The list and the view use the same
    // position, so they stay in step.
    if (result) {
        adapter.getSubmitList().removeAt(absoluteAdapterPosition)

        adapter.notifyItemRemoved(absoluteAdapterPosition)
    }
}
