/*
 * Applies results to the home fragment's note list. TravelNoteRefreshHandler turns the refresh
 * spinner on and calls loadGalveDex, and TravelNoteHomeHandler turns it off when a list arrives
 * and rebinds the adapter. TravelNoteExportHandler reports an export result and then opens the
 * export dialog.
 */
package app.popup2

import android.os.Bundle
import app.export.model.ExportResult
import app.export.ui.showExportDialog
import app.ui.outline.isAdapterEmpty
import app.playservices.AppUtils
import com.seldevex.app.galvedex.FragmentTravelNoteHome

class TravelNoteHomeHandler(
    private val home: FragmentTravelNoteHome,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        home.run {
            // The payload must be a List, or the cast throws ClassCastException.
            val selection = p1 as List<Any>
            binding.swipeRefresh.isRefreshing = false
            // The layout animation plays only when the adapter is still empty, so only the first
            // fill animates and later refreshes do not.
            if (binding.noteListView.isAdapterEmpty())
                binding.noteListView.startLayoutAnimation()
            noteAdapter.dataList = selection
            // Replacing dataList wholesale needs a full notifyDataSetChanged, since no per-item
            // changes are computed.
            noteAdapter.notifyDataSetChanged()
        }

    }
}

class TravelNoteRefreshHandler(
    private val home: FragmentTravelNoteHome,
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        home.run {
            // The spinner is set before loading so it shows during the request.
            binding.swipeRefresh.isRefreshing = true
            loadGalveDex()
        }
    }
}

class TravelNoteExportHandler(
    private val home: FragmentTravelNoteHome,
) : (ExportResult) -> Unit {
    override fun invoke(result: ExportResult) {
        AppUtils.handleResult(result, "export")
        // The dialog opens after handleResult whatever the result was.
        showExportDialog(home.childFragmentManager)
    }
}
