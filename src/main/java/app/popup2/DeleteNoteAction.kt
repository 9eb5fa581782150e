/*
 * Deletes a travel note from the home fragment, either directly or after a confirmation dialog.
 * DeleteNotePrompt builds a message with the note title in red and passes a DeleteNoteAction to
 * ConfirmDialogs.show as the action to run. DeleteNoteAction starts the write in the view model's
 * coroutine scope and drops the row from the adapter straight away.
 */
package app.popup2

import com.blankj.utilcode.util.SpanUtils
import app.ui.ConfirmDialogs
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.galvedex.TravelNoteWriter
import com.seldevex.app.galvedex.FragmentTravelNoteHome
import com.seldevex.app.galvedex.R
import com.seldevex.datasource.local.entities.TravelNoteEntity
import kotlinx.coroutines.launch

/**
 * The position must still be a valid index into noteAdapter.items when this runs, or removeAt
 * throws IndexOutOfBoundsException.
 */
class DeleteNoteAction(
    private val home: FragmentTravelNoteHome,
    private val note: TravelNoteEntity,
    private val position : Int
) : () -> Unit {
    override fun invoke() {
        home.run {
            viewModel.run {
                // The label is needed because inside launch "this" is the CoroutineScope, not the
                // view model. The write runs asynchronously, so the row below is removed without
                // waiting for it.
                viewModelScope.launch { TravelNoteWriter(this@run, note).write() }
            }
            // Removing from items before notifyItemRemoved keeps the adapter's count in step with
            // what the RecyclerView is told changed.
            noteAdapter.items.removeAt(position)
            noteAdapter.notifyItemRemoved(position)
        }

    }
}

class DeleteNotePrompt(
    private val note: TravelNoteEntity,
    private val home: FragmentTravelNoteHome,
    private val position : Int
) : () -> Unit {
    override fun invoke() {
        home.run {
            // "删除 <title>?" with the title in the highlight color
            val spans = SpanUtils()
            spans.append("删除 ")
            spans.append(note.title)
            // The colour is set right after the title is appended, because SpanUtils styles the
            // most recently appended segment. requireContext throws if the fragment is detached.
            spans.setForegroundColor(ContextCompat.getColor(requireContext(), R.color.design_red_600))
            spans.append("?")
            val message = spans.create()!!
            ConfirmDialogs.show(this, "温馨提示", message, DeleteNoteAction(this, note, position))
        }
    }
}
