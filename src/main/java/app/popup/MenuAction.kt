package app.popup

/** The action a popup menu button runs when tapped. */
typealias MenuAction = () -> Any?
