package app.trip.data

import kotlinx.coroutines.CoroutineScope

/**
 * Queries the location logs recorded between [startTime] and [endTime].
 */
class LocationRangeLoader(
    private val receiver: CoroutineScope,
    private val dao: TrackRepository,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend fun load(): Any? {
        // Both bounds are forwarded unchanged, and the result is whatever the DAO returns.
        return dao.trackDao.queryLocationLogs(startTime, endTime)
    }
}
