package app.mood.flow

/** Clears what the map shows. */
object ClearMapEvent : UiEvent()

/** Nothing to draw yet. */
object NoteEventEmpty : UiEvent()

/** The note details screen before its notes have loaded. */
object NoteDetailsLoading : UiState()
