/*
 * Acts as a single-argument function whose behaviour depends on kind. Kind 0 sets a permission
 * request's granted callback to a fragment callback. Any other kind fills a lazy grid with one
 * cell per image string. Every call returns Unit.
 */
package app.mood.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import app.mood.ui2.ImageGridCellItem
import app.permission.util.RationaleDialogBuilder as LocationPermissionRequest
import com.seldevex.app.mood.NotesFragmentA

class NotesLambda(
    val index: Int,
    val kind: Int,
    val first: Any,
    val second: Any,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val request = p1 as LocationPermissionRequest
                val fragment = first as NotesFragmentA
                // The granted callback wraps the fragment with selector 11.
                request.onGranted = NotesFragmentCallbacks(fragment, 11)
            }
            else -> {
                val scope = p1 as LazyGridScope
                val images = first as List<String>
                val onImageClick = second as (List<String>, Int) -> Unit
                // Each image string is its own key, so duplicate strings in the list give
                // duplicate keys, which the lazy grid rejects with an exception.
                scope.items(images.size, key = { images[it] }) { i ->
                    ImageGridCellItem(index, i, images, onImageClick)
                }
            }
        }
        return Unit
    }
}
