package app.entity

/**
 * The statistics of a stretch of trip days (written from its caller, loadTripPlanDetail): [reportId]
 * is the count of places visited, as the report forms use it, and [timestamp] the time of the first
 * logged point.
 */
data class TripDayStat(
    val reportId: Long,
    val timestamp: Long,
)
