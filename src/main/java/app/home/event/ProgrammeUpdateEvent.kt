package app.home.event

/**
 * Posted on the trip/schedule refresh channels: position of the changed row (negative for none),
 * count of changed trips (above zero asks for a full reload; an event that gives no count, as the
 * schedule create and check-in posts, asks for one), the schedule's start time and the schedule type.
 */
data class ProgrammeUpdateEvent(
    val position: Int = -1,
    val count: Int = 1,
    val startTime: Long = 0L,
    val type: Int = 0,
    val endTime: Long = 0L,
) {
    constructor(startTime: Long, endTime: Long) : this(position = -1, count = 0, startTime = startTime, endTime = endTime)
}
