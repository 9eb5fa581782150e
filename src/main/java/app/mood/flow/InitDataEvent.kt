/*
 * UI event bundling mark state, track and location lists, a nullable center point, the stop, line
 * and move flags, and a time value.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.MarkUIState
import com.seldevex.map.core.LocationPoint

data class InitDataEvent(
    val markUIState: MarkUIState,
    val trackLine: List<Any>,
    val locations: List<Any>,
    val centerPoint: LocationPoint?,
    val showStop: Boolean,
    val showLine: Boolean,
    val move: Boolean,
    val time: Long
) : UiEvent()
