package app.galvedex

import androidx.lifecycle.LiveDataScope
import com.seldevex.app.galvedex.vm.TravelNoteViewModel
import com.seldevex.datasource.local.entities.TravelNoteEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the saved note [noteId] and emits it as export data (built by [ExportNoteLambda]) for the
 * export dialog. Nothing is emitted when the note does not exist.
 */
class NoteExportLoader(
    private val viewModel: TravelNoteViewModel,
    private val noteId: Long,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load(liveScope: LiveDataScope<Any?>) {
        val note = viewModel.getDatabase().loadTravelNote(noteId) as TravelNoteEntity? ?: return
        liveScope.emit(withContext(Dispatchers.IO, ExportNoteLambda(null, note) as suspend CoroutineScope.() -> Any?))
    }
}
