package app.export.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Click on storage option [index] of the export screen: hands the storage's config flag to
 * [callback]. Options 0 to 3 (Cos, Oss, webdav, 阿里云盘) are flags 1 to 4; option 4 (local) is flag 0.
 */
class StorageOptionAction(
    private val index: Int,
    private val callback: ExportDialogCallback,
) : () -> Unit {
    override fun invoke() {
        callback(if (index == 4) 0 else index + 1)
    }
}

/** [FormatLabel] in this row. */
@Composable
fun RowScope.FormatLabel(label: String, selected: Boolean, onClick: () -> Unit) =
    FormatLabel(this, label, selected, onClick)
