package app.mood.flow

/** Clears what the map shows. */
object ClearMapEvent : UiEvent()

/** Nothing to draw yet. */
object NoteEventEmpty : UiEvent()

/** The note details screen before its notes have loaded. */
object NoteDetailsLoading : UiState()

/**
 * The note details map once its notes have loaded: the markers of its places and their positions,
 * and the position it focuses on. The map's collector (FlowCollectorStep kind 3) reads this state as
 * [OnMarkerInitEvent], the one class it stands for.
 */
fun MarkerUiState(
    markerOptionList: List<com.seldevex.map.core.UIMarker>,
    markerOptions: List<com.seldevex.map.core.LocationPoint>,
    checkLocation: com.seldevex.map.core.LocationPoint,
) = OnMarkerInitEvent(markerOptionList, ArrayList(markerOptions), checkLocation)
