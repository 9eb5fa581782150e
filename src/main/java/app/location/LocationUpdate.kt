package app.location

import app.location3.LocationInfo

/** A location fix that passed the filter, and whether the device [moved] (is driving) since the last one. */
data class LocationUpdate(val location: LocationInfo, val moved: Boolean)
