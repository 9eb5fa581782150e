/*
 * Loads the saved travel note for a trip, keeps the entity on the view model and emits the note
 * parsed from its JSON content; nothing is emitted when no note is stored.
 */
package app.galvedex

import androidx.lifecycle.LiveDataScope

import com.seldevex.app.galvedex.vm.TravelNoteViewModel

import kotlinx.coroutines.Dispatchers
import com.blankj.utilcode.util.GsonUtils
import com.seldevex.app.galvedex.vm.UINote
import com.seldevex.datasource.local.entities.TravelNoteEntity
import kotlinx.coroutines.withContext

class TravelNoteLoader(
    private val viewModel: TravelNoteViewModel,
    private val tripId: Long,
) {
    suspend fun load(liveScope: LiveDataScope<Any?>) {
        val database = viewModel.getDatabase()
        viewModel.noteEntity = database.loadTravelNote(tripId) as TravelNoteEntity?
        viewModel.noteEntity?.let { note ->
            val result = withContext(Dispatchers.IO) { GsonUtils.fromJson(note.contentJson, UINote::class.java) }
            liveScope.emit(result)
        }
    }
}
