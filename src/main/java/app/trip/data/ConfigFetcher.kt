package app.trip.data

class ConfigFetcher(
    private val fetchService: TripTipsRepository,
    private val timestamp: Long,
) {
    /**
     * No dispatcher switch here, so the caller's context applies.
     */
    suspend fun fetch() = fetchService.getInsertDao().getDayCounts(timestamp)
}
