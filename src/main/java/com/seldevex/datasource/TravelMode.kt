package com.seldevex.datasource

/**
 * How the location tracker behaves in one state of motion (default, still, in place, walking,
 * cycling, driving, indoors). [duration] is the check window in seconds, which the tracker widens
 * while the device stays still; [speeds] and [speedCV] are the state's speed figures.
 */
abstract class TravelMode(
    @JvmField var speeds: Int,
    @JvmField var duration: Int,
    @JvmField var speedCV: Int
) {
    /** The check window in seconds: the same value as [duration]. */
    val interval: Int get() = duration
}
