/*
 * Pairs a location with a change flag.
 */
package app.location

import app.location3.LocationInfo

data class LocationCell(
    val location: LocationInfo,
    val change: Boolean
)
