package app.popup2

import androidx.lifecycle.viewModelScope
import app.galvedex.TravelNoteWriter
import com.seldevex.app.galvedex.FragmentTravelNoteList
import com.seldevex.datasource.local.entities.TravelNoteEntity
import kotlinx.coroutines.launch

/**
 * The confirmed delete of a note row in a trip's travel-note list (FragmentTravelNoteList): the
 * same steps as DeleteNoteAction does for the home list. This is the role that NoteDeleteListener's
 * kind 2 played for NoteListClickHandler.
 */
class NoteListDeleteAction(
    private val position: Int,
    private val list: FragmentTravelNoteList,
    private val note: TravelNoteEntity,
) : () -> Unit {
    override fun invoke() {
        list.run {
            viewModel.run {
                viewModelScope.launch { TravelNoteWriter(this@run, note).write() }
            }
            // The row leaves the adapter straight away, without waiting for the write.
            adapter.items.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }
}
