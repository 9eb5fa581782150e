package state

/** An event of the footprint map (playback, editing, drawing), as FootMarkViewModel emits them. */
typealias FootMarkEvent = app.mood.flow.UiEvent
