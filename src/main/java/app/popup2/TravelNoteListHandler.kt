/*
 * Applies loaded notes and export results to the list fragment. Unlike the home version, it has no
 * refresh spinner and it plays the layout animation on every update.
 */
package app.popup2

import app.export.model.ExportResult
import app.export.ui.showExportDialog
import app.playservices.AppUtils
import com.seldevex.app.galvedex.FragmentTravelNoteList

class TravelNoteListHandler(private val list: FragmentTravelNoteList) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        list.run {
            // Any payload that is not a List throws here.
            val selection = p1 as List<Any>
            binding.noteListView.startLayoutAnimation()
            adapter.dataList = selection
            adapter.notifyDataSetChanged()
        }

    }
}

class TravelNoteListExportHandler(private val list: FragmentTravelNoteList) : (ExportResult) -> Unit {
    override fun invoke(result: ExportResult) {
        AppUtils.handleResult(result, "export")
        // The dialog is shown in the child fragment manager after the result is handled,
        // regardless of the outcome.
        showExportDialog(list.childFragmentManager)
    }
}
