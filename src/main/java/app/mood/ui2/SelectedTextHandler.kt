/*
 * Handles a text selection by storing the index with the flag set to true in the shared pair
 * state, then passing the text to the helper's updateText.
 */
package app.mood.ui2

import androidx.compose.runtime.MutableState
import app.richtext.ComposeHelper

class SelectedTextHandler(private val state: ComposeHelper, private val selectedItem: MutableState<Pair<Int, Boolean>>): Function2<Int, String, Unit> {
    override fun invoke(
        index: Int,
        text: String
    ) {
        selectedItem.value = selectedItem.value.copy(first = index, second = true)
        state.updateText(text)
    }
}
