package app.entity

/**
 * One day of tracking as a query groups t_location_log: the time of a record of that day, the
 * number of records and the tracked time in seconds.
 */
data class TimeRangeEntity(
    val createTime: Long,
    val count: Long,
    val totalTime: Long,
)
