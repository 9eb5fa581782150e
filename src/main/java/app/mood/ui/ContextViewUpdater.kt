package app.mood.ui

/** The update of an AndroidView with the screen's context (ComposeSlots): MapAndDialogActions' kinds. */
internal typealias ContextViewUpdater = MapAndDialogActions
