/*
 * Supplies the body for a composable slot that is given PaddingValues. When the current note has
 * nodes, it draws NoteList pushed down by the top padding, with deletion routed through a
 * DiaryNoteActionHandler on the view model. A note without nodes emits nothing.
 */
package app.mood.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.seldevex.app.mood.vm.DiaryNoteViewModel
import app.mood.flow.DiaryNote

class NoteListContent(
    private val listState: LazyListState,
    private val editState: MutableState<*>,
    private val actions: MoodDiaryNoteEditScreenActions,
    private val noteState: State<DiaryNote>,
    private val viewModel: DiaryNoteViewModel
): @Composable (PaddingValues) -> Unit {
    @Composable override fun invoke(contentPadding: PaddingValues) {
        // Reading the state here makes this content recompose when the note changes; only the top
        // padding is applied, and the bottom and side values are ignored.
        if (!noteState.value.nodes.isEmpty()) {
            val value = noteState.value
            val modifier = Modifier.padding(top = contentPadding.calculateTopPadding())
            val onDelete = DiaryNoteActionHandler(viewModel, 3)
            // The cast is unchecked because of erasure, so an edit state holding a non-Boolean
            // fails only where NoteList reads it, not here.
            @Suppress("UNCHECKED_CAST")
            NoteList(listState, editState as MutableState<Boolean>, value, modifier, actions, onDelete)
        }
    }
}
