/*
 * Loads the notes and the trip report data concurrently on IO in the given scope and waits for
 * both. It then replaces the view model's state with a HomeUiState whose first flag is false.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.NoteViewAModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update
import app.trip.ReportDataInfo

internal suspend fun _note_state_update_suspend(
    dispatcher: CoroutineScope,
    source: NoteViewAModel,
    targetDate: Long,
    startTime: Long
) {
    val mutableStateFlow = awaitAll(
        dispatcher.async(Dispatchers.IO) {
            noteLoadSuspend(this, source, targetDate)
        }, dispatcher.async(Dispatchers.IO) {
            dataLoadSuspend(this, startTime)
        }
    )
    source.mutableState.update {
        // awaitAll returns results in argument order, so index 0 holds the note list and index 1
        // the report data.
        HomeUiState(
            false,
            mutableStateFlow[0] as List<StayTimeInfo>?,
            mutableStateFlow[1] as ReportDataInfo
        )
    }
}
