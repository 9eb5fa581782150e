package app.trip.model

/**
 * The statistics of a trip's location records as TripStatsCoroutine sums them: how many places (distinct
 * addresses) were visited, the places text the caller's transform makes, the summed stay time and a result code
 * and message (0 and null when the statistics were made). Written from that caller.
 */
data class ReportDataInfo(
    val totalCities: Int,
    val totalPlaces: String,
    val totalDurationMs: Long,
    val resultCode: Long,
    val resultMessage: String?,
)
