/*
 * Opens the export dialog fragment under a fixed tag. The delete flag and the path name reach the
 * fragment through its arguments bundle, keyed "delete" and "pathName".
 */
package app.export.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.seldevex.app.export.ExportDataDialogFragment

fun showExportDialog(
    fragmentManager: FragmentManager,
    delete: Boolean = false,
    pathName: String = "游记"
) {
    val fragment = ExportDataDialogFragment()
    fragment.arguments = bundleOf(
        "delete" to delete,
        "pathName" to pathName
    )
    fragment.show(fragmentManager, "ExportDataDialogFragment")
}
