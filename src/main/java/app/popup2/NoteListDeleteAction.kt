package app.popup2

import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.report.TravelNoteWriteCallable
import com.seldevex.app.galvedex.vm.dao
import com.seldevex.app.galvedex.FragmentTravelNoteList
import com.seldevex.datasource.local.entities.TravelNoteEntity
import kotlinx.coroutines.launch

/**
 * The confirmed delete of a note row in a trip's travel-note list (FragmentTravelNoteList): the
 * note's row is deleted from t_travel_note and leaves the list. This is the role that
 * NoteDeleteListener's kind 2 played for NoteListClickHandler.
 */
class NoteListDeleteAction(
    private val position: Int,
    private val list: FragmentTravelNoteList,
    private val note: TravelNoteEntity,
) : () -> Unit {
    override fun invoke() {
        list.run {
            viewModel.run {
                viewModelScope.launch {
                    val dao = getDatabase().dao
                    CoroutinesRoom.execute(dao.db, true, TravelNoteWriteCallable(dao, note, 1)) // kind 1 deletes
                }
            }
            // The row leaves the adapter straight away, without waiting for the delete.
            adapter.items.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }
}
