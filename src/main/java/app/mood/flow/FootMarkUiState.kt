package app.mood.flow

import com.seldevex.app.mood.vm.MarkUIState
import com.seldevex.map.core.LocationPoint

/**
 * The footprint map of one day as last loaded: its stop marks, track line and located points,
 * the point to center on, which layers show, and the day.
 */
data class FootMarkUiState(
    val markUIState: MarkUIState,
    val trackLine: List<Any>,
    val locations: List<Any>,
    val centerPoint: LocationPoint?,
    val showLines: Boolean,
    val showStops: Boolean,
    val showPlace: Boolean,
    val time: Long
)
