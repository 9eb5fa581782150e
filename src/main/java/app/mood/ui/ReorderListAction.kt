/*
 * Handles a move in a reorderable list by exchanging two entries in the view model's media list.
 */
package app.mood.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import com.seldevex.app.mood.vm.PostContentViewModel
import kotlinx.coroutines.CoroutineScope

class ReorderListAction(
    private val viewModel: PostContentViewModel,
) : suspend (CoroutineScope, LazyListItemInfo, LazyListItemInfo) -> Unit {

    // Swaps the moved entries and publishes a copy of the list.
    override suspend fun invoke(scope: CoroutineScope, from: LazyListItemInfo, to: LazyListItemInfo) {
        val mutableMediaState = viewModel.mutableMediaState
        val selectedMedia = viewModel.selectedMedia
        // The target entry is held temporarily before it is overwritten. For example, moving index
        // 0 to index 2 turns [a, b, c] into [c, b, a].
        val firstItem = selectedMedia[to.index]
        selectedMedia[to.index] = selectedMedia[from.index]
        selectedMedia[from.index] = firstItem
        mutableMediaState.value = ArrayList(selectedMedia)
    }
}
