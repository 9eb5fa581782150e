/*
 * Drops the selected media at position and publishes a copy of the remaining items.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.PostContentViewModel

class PostImageRemover(
    private val viewModel: PostContentViewModel,
    private val position: Int
) {
    suspend fun remove() {
        val removed = viewModel.selectedMedia.removeAt(position)
        val remaining = ArrayList(viewModel.selectedMedia)
        viewModel.mutableMediaState.value = remaining
        // While publishing, the first existing post whose uri equals the removed item's
        // originalUrl is added to posts.
        if (viewModel.isPublishing) {
            val match = viewModel.existingPosts.firstOrNull { removed.originalUrl == it.uri }
            if (match != null) viewModel.posts.add(match)
        }
    }
}
