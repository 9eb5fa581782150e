/*
 * Deletes a row's file off the main thread, then drops the row from the list.
 */
package com.seldevex.v.ui.export

import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ExportFileListActivity.ExportFileCellView.deleteExportFile(
) {

    val result = withContext(Dispatchers.IO) {
        FileUtils.delete(getItem(absoluteAdapterPosition))
    }

    // A failed delete leaves the row shown.
    if (result) {
        adapter.items.removeAt(absoluteAdapterPosition)

        adapter.notifyItemRemoved(absoluteAdapterPosition)
    }
}
