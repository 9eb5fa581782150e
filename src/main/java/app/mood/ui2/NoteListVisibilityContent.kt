/*
 * Shows the note list inside an animated-visibility scope as a lazy column inset 20 dp from the
 * start. Its items come from LazyListScopeBlock, which receives the UI state, the view model, the
 * note actions and the title and menu states.
 */
package app.mood.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.seldevex.app.mood.vm.MoodCalendarViewModel

@Composable
fun AnimatedVisibilityScope.NoteListVisibilityContent(
    uiState: State<*>,
    viewModel: MoodCalendarViewModel,
    noteActions: NoteListBinder,
    titleState: MutableState<*>,
    menuState: MutableState<*>
) {
    LazyColumn(
        contentPadding = PaddingValues(start = 20.dp),
        content = LazyListScopeBlock(uiState, viewModel, noteActions, titleState, menuState)
    )
}
