/*
 * Runs one DayRangeSummaryLoader per trip id concurrently, waits for all of them, and merges the
 * pairs they return into one map, later duplicate keys winning.
 */
package app.trip.data

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Loads the given trips concurrently.
 */
internal class ParallelTripLoader(
    private val tripIds: List<Number>,
    private val trackRepo: TrackRepository,
) {
    suspend fun load() = coroutineScope {
        val tasks = tripIds.map { id ->
            async { DayRangeSummaryLoader(trackRepo, id.toLong()).load() }
        }
        tasks.awaitAll().toMap()
    }
}
