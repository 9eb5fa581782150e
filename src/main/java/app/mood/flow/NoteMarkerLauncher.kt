/*
 * Runs noteMarkerUpdater on the IO dispatcher so loading starts off the caller's thread.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.NoteDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun noteMarkerLauncher(viewModel: NoteDetailsViewModel) {
    withContext(Dispatchers.IO) {
        noteMarkerUpdater(viewModel)
    }
}
