/*
 * Toggle handler that always flips the given Boolean state first. For type 0 it then selects the
 * "全天" title when the state turns on, or clears the title and emits ClearMapEvent when it turns
 * off. Any other type reloads month data for the current trackId whatever the new value is.
 */
package app.mood.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.mood.flow.ClearMapEvent
import app.mood.flow.loadMonthData
import com.seldevex.app.mood.vm.FootMarkViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ToggleAction(private val viewModel:FootMarkViewModel, private val state:MutableState<Boolean>, private val type:Int):Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> {
                state.value = !state.value
                // This reads the value just written, so it tests the new state.
                if (state.value) {
                    viewModel.selectTitle("全天")
                } else {
                    // Reset the selected text and clear the map
                    viewModel.titleState.update { it.copy("") }
                    viewModel.playState.value = ClearMapEvent
                }
            }
            else -> {
                state.value = !state.value
                val trackId = viewModel.trackId
                viewModel.loadMonthData(trackId)
            }
        }
    }
}
