/*
 * Renders one diary note as an animated lazy-list row. Title edits go to the header's
 * onTitleChange, and image clicks go to its onImagePick.
 */
package app.mood.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mood.flow.DiaryNote

class TrackItemContent(
    private val dateEntry: DiaryNote,
    private val itemBinding: MoodDiaryNoteEditScreenActions
) : @Composable (LazyItemScope) -> Unit {
    @Composable override fun invoke(scope: LazyItemScope) {
        val detailState = with(scope) { Modifier.animateItem() }
        val handler = itemBinding.editHeaderActions.onTitleChange
        val onPickerA = itemBinding.editHeaderActions.onImagePick
        // The picker is wrapped in a lambda that calls it with no arguments on each image click.
        NoteListItem(
            modifier = detailState,
            note = dateEntry,
            callback = handler,
            onImageClick = { onPickerA() }
        )
    }
}
