/*
 * Copies the content adapter's UIElement items into the current note, then saves that note in a
 * coroutine on the view model's scope; nothing happens when there is no current note.
 */
package app.popup2

import androidx.lifecycle.viewModelScope
import com.seldevex.app.galvedex.FragmentTravelNoteCreate
import com.seldevex.app.galvedex.vm.UIElement
import kotlinx.coroutines.launch

suspend fun TravelNoteAutoSaveCoroutine(owner: FragmentTravelNoteCreate) {
    owner.currentNote?.let {
        // filterIsInstance drops any adapter item that is not a UIElement.
        it.contents =
            owner.contentDelegate.mContentAdapter.items.filterIsInstance<UIElement>().toList()
        val viewModel = owner.viewModel
        val planId = owner.linkId!!
        viewModel.viewModelScope.launch {
            viewModel.saveTravelNote(it)
        }
    }
}
