/*
 * Chooses what a pager page shows from its index: the note timeline, an image grid, or the note
 * details for the timestamp. The first two read the current diary details state and sit below a 50
 * dp top inset.
 */
package app.mood.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mood.flow.MoodDiaryDetailsUiState
import com.seldevex.app.mood.vm.FootMarkViewModel
import app.mood.ui2.MoodMapContent.NoteDetailsScreen

@Composable
internal fun PagerScope.ContentPagerPage(
    state: DiaryDetailsDeps,
    onNavigate: MoodEventHandler,
    dateTimeStamp: Long,
    uiState: State<MoodDiaryDetailsUiState>,
    viewModel: FootMarkViewModel,
    pageIndex: Int,
) {
    // Indices other than 0, 1 and 2 draw nothing.
    when (pageIndex) {
        0 -> {
            NoteTimeline(
                Modifier
                    .fillMaxSize()
                    .safeContentPadding()
                    .padding(top = 50.dp),
                uiState.value.notes,
                state,
            )

        }

        1 -> {
            // Only each image's path reaches the grid. A tap sends the grid's url list and the
            // tapped index as a show-image event, and the callback is remembered with the handler
            // as key.
            showImageGrid(
                Modifier
                    .fillMaxSize()
                    .safeContentPadding()
                    .padding(top = 50.dp),
                uiState.value.images.map { it.path },
                remember(onNavigate) {
                    { urls, index ->
                        onNavigate(
                            ShowImageEvent(index, urls)
                        )
                    }
                },
            )
        }

        2 -> {
            NoteDetailsScreen(
                dateTimeStamp,
                markViewModel = viewModel
            )
        }
    }
}
