package app.ui.callbacks

/**
 * A list cell's click callback taking the view, its position and its item: the form of
 * ViewActionHandler's role classes, as app.util3.ActionHandler hands clicks on to them.
 */
typealias CellClickCallback = Function3<Any?, Any?, Any?, Any?>
