package app.galvedex

import androidx.lifecycle.LiveDataScope

import com.seldevex.app.galvedex.vm.TravelNoteViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TravelNoteLoader(
    private val viewModel: TravelNoteViewModel,
    private val tripId: Long,
) {
    suspend fun load(liveScope: LiveDataScope<Any?>) {
        val database = viewModel.getDatabase()
        // The note is kept on the view model for later use. If no note exists, nothing is emitted.
        viewModel.noteEntity = database.loadTravelNote(tripId)
        viewModel.noteEntity?.let { note ->
            val result = withContext(Dispatchers.IO, CopyFileTask(null, note))
            liveScope.emit(result)
        }
    }
}
