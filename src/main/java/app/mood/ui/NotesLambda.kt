package app.mood.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import callbacks.NoteLocationCallback
import com.seldevex.app.mood.NotesFragmentA
import keys.ImageKeys
import permissions.LocationPermissionRequest
import screens.ImageGridItem
import state.NoteItem

class NotesLambda(
    val index: Int,
    val kind: Int,
    val first: Any,
    val second: Any,
) : Function1<Any?, Any> {
    /**
     * Kind 0 expects a LocationPermissionRequest and installs a callback holding fragment, index
     * and note. Any other kind expects a LazyGridScope and lays out the images. Both return Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val request = p1 as LocationPermissionRequest
                val fragment = first as NotesFragmentA
                val data = second as NoteItem
                request.callback = NoteLocationCallback(fragment, index, data)
            }
            else -> {
                val scope = p1 as LazyGridScope
                val images = first as List<Any?>
                val onImageClick = second
                // Item keys keep each cell's state tied to the same image when the list changes.
                scope.items(images, key = ImageKeys(10)) { image ->
                    ImageGridItem(image, images, index, onImageClick)
                }
            }
        }
        return Unit
    }
}
