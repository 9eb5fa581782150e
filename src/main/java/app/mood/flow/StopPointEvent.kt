/*
 * UI event pairing mark state with the showStop flag.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.MarkUIState

data class StopPointEvent(
    val markUIState: MarkUIState,
    val showStop: Boolean
) : UiEvent()
