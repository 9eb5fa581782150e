/*
 * Rebuilds a view model's note markers by reloading notes, grouping them by address, building
 * markers on the main thread and emitting a MarkerUiState. That state holds the markers, their
 * coordinates and the location to focus.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.NoteDetailsViewModel
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun noteMarkerUpdater(
    viewModel: NoteDetailsViewModel, 
) {
    // The first note's time is reused as the id to reload, else noteId; it must be read before the
    // list is cleared.
    val checkTime = viewModel.noteMarkerList.takeIf { it.isNotEmpty() }?.first()?.time
        ?: viewModel.noteId

    viewModel.noteMarkerList.clear()
    val markers = withContext(Dispatchers.IO) {
        noteGroupBuilder(viewModel, checkTime)
    }
    viewModel.noteMarkerList.addAll(markers)
    // With no notes nothing is emitted, so the previous state remains.
    if (viewModel.noteMarkerList.isEmpty()) return
    // Focus falls back to the first note when none has the checked time.
    val checkPoint = viewModel.noteMarkerList.find { it.time == checkTime }
        ?: viewModel.noteMarkerList.first()
    val markerList = viewModel.noteMarkerList
    val markerMap = markerList.groupBy {
        it.address
    }
    // The marker views are laid out, animated and drawn to bitmaps: work of the main thread.
    val markerOptionList = withContext(Dispatchers.Main) {
        markerBuilder(markerMap, viewModel)
    }
    val markerOptions = markerOptionList.map {
        LocationPoint(
            it.latitude,
            it.longitude
        )
    }
    val checkLocation = LocationPoint(
        checkPoint.latitude,
        checkPoint.longitude
    )
    val newState = MarkerUiState(
        markerOptionList = markerOptionList,
        markerOptions = markerOptions,
        checkLocation = checkLocation
    )
    val map = viewModel.mutableState
    map.emit(newState)
}
