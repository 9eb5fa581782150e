package app.mood.flow

/** Clears what the map shows. */
object ClearMapEvent : UiEvent()

/** Nothing to draw yet. */
object NoteEventEmpty : UiEvent()

/** The note details screen before its notes have loaded. */
object NoteDetailsLoading : UiState()

/**
 * The note details map once its notes have loaded: the markers of its places and their positions,
 * and the position it focuses on.
 */
data class MarkerUiState(
    val markerOptionList: List<com.seldevex.map.core.UIMarker>,
    val markerOptions: List<com.seldevex.map.core.LocationPoint>,
    val checkLocation: com.seldevex.map.core.LocationPoint,
) : UiState()
