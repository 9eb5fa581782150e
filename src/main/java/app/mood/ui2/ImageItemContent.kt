package app.mood.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.mood.ui.PostContentAction2
import app.ui.backup.BookmarkCallbackAction
import com.seldevex.app.export.markdown.Images

class ImageItemContent(
    private val images: List<Images>,
    private val selectionMode: MutableState<Boolean>,
    private val callbacks: MoodDiaryNoteEditScreenActions,
    private val actions: DeleteTripPlanContinuation
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must come from the same images list, or this throws IndexOutOfBoundsException.
        val imageId = images[index]
        // Selection mode shows the interactive image controls, and otherwise a read-only image and
        // text row is shown.
        if (selectionMode.value) {
            val detailItem = with(scope) { Modifier.animateItem() }
            val selectPhotoCallback = BookmarkCallbackAction(index, 1, callbacks, imageId)
            // Keyed by index so each row keeps its own action, and the trailing 0 or 1 picks which
            // action a shared class runs.
            val previewAction = remember(callbacks, index) { ReloadDayBlock(callbacks, index, 0) }
            val userAction = remember(actions, index) { PostContentAction2(actions, index, 1) }
            val reportAction = remember(callbacks, index) { ReloadDayBlock(callbacks, index, 1) }
            ImageNoteContent(
                modifier = detailItem,
                imageId = imageId,
                onRemove = selectPhotoCallback,
                onPreview = previewAction,
                onUserAction = userAction,
                onReport = reportAction
            )
        } else {
            val noteList = with(scope) { Modifier.animateItem() }
            NoteImageAndText(
                modifier = noteList,
                imageItem = imageId
            )
        }
    }
}
