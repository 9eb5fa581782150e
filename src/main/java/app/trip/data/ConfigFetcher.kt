package app.trip.data

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ConfigFetcher(
    private val fetchService: TripTipsRepository,
    private val timestamp: Long,
) : suspend (CoroutineScope) -> Any? {
    /** The form the callers that run it as a coroutine block build it in; the continuation is not used. */
    constructor(completion: Continuation<*>?, fetchService: TripTipsRepository, timestamp: Long) : this(fetchService, timestamp)

    override suspend fun invoke(scope: CoroutineScope): Any? = fetch()

    /**
     * No dispatcher switch here, so the caller's context applies.
     */
    suspend fun fetch() = fetchService.getInsertDao().getDayCounts(timestamp)
}
