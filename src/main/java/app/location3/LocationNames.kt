package app.location3

/**
 * The name a place is known by: the nearby POI's name, else the area of interest's name, else the address.
 */
fun addressOf(info: LocationInfo): String =
    info.poiName.ifEmpty { info.aoiName }.ifEmpty { info.address }
