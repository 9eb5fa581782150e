/*
 * Runs the note state update in a child scope, passing tripId as both the target date and the
 * start time.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.NoteViewAModel
import kotlinx.coroutines.coroutineScope

internal suspend fun _note_save_all_suspend(
    source: NoteViewAModel,
    tripId: Long
) {
    coroutineScope {
        _note_state_update_suspend(this, source, tripId, tripId)
    }
}
