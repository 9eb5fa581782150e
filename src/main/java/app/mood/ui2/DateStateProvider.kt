package app.mood.ui2

import androidx.compose.runtime.State
import app.mood.flow.UiState

// kind 0 yields the number of dates held by the state, any other kind the state's value
class DateStateProvider(
    private val kind: Int,
    private val state: State<Any?>
) : Function0<Any> {
    /**
     * Throws ClassCastException if the value is not a List for kind 0, or not a UiState otherwise.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> (state.value as List<*>).size
            else -> state.value as UiState
        }
    }
}
