package app.mood.flow

/** Clears what the map shows. */
object ClearMapEvent : UiEvent()

/** Nothing to draw yet. */
object NoteEventEmpty : UiEvent()
