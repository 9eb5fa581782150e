/*
 * Draws one image entry of a lazy list. While selection mode is on it shows an editable layout
 * wired to edit, pick, create and delete callbacks, and otherwise a read-only layout.
 */
package app.mood.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.mood.ui.PostContentAction2
import com.seldevex.app.export.markdown.Images

class ImageItemContent(
    private val images: List<Images>,
    private val selectionMode: MutableState<Boolean>,
    private val callbacks: MoodDiaryNoteEditScreenActions,
    private val actions: DiaryNoteActionHandler
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index comes from the lazy list and must lie within images.
        val imageId = images[index]
        if (selectionMode.value) {
            val detailItem = with(scope) { Modifier.animateItem() }
            val noteActions = callbacks.editNoteActions
            val selectPhotoCallback = { noteActions.onEditText(index, imageId.text.toString()) }
            // The pick and delete lambdas are remembered per callbacks and index, so they survive
            // recompositions until either key changes. The edit lambda is rebuilt on every pass
            // and reads the entry's current text.
            val previewAction = remember(callbacks, index) { { noteActions.onImagePick(index); Unit } }
            val userAction = remember(actions, index) { PostContentAction2(actions, index, 1) }
            val reportAction = remember(callbacks, index) { { noteActions.onDelete(index); Unit } }
            ImageNoteContent(
                modifier = detailItem,
                images = imageId,
                action = selectPhotoCallback,
                onImageClick = previewAction,
                onNewCreate = { userAction() },
                onDelete = reportAction
            )
        } else {
            // Both branches apply animateItem, so rows animate when they are inserted, removed or
            // moved.
            val noteList = with(scope) { Modifier.animateItem() }
            NoteImageAndText(
                modifier = noteList,
                it = imageId
            )
        }
    }
}
