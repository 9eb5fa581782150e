package app.location

/** A location fix that passed the filter, and whether the device moved (is driving) since the last one. */
typealias LocationUpdate = LocationCell
