package app.mood.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.seldevex.app.mood.vm.FootMarkViewModel

/**
 * The day track screen (route "diary/mark/details"): the day's notes and track lines of [time] on
 * the map; the track is loaded when the screen opens.
 */
@Composable
fun FootMarkRoute(
    time: Long,
    viewModel: FootMarkViewModel = viewModel(factory = FootMarkViewModel.factory(time)),
) {
    LaunchedEffect(time) {
        // As the map-ready callback (MapCallback kind 0) does; startTrack is the edit-mode load.
        viewModel.launchTrackUpdate(viewModel.trackId)
    }
    MoodMapContent.NoteDetailsScreen(id = time, markViewModel = viewModel)
}
