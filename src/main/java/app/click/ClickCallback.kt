package app.click

/**
 * The tap on a month of the footprint year card (ElevatedCardContent down to ListItemContent's
 * month cells): given the month's time in milliseconds. Written from its callers.
 */
typealias ClickCallback = (Long) -> Any?
