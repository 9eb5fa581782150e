package app.trip.data

import app.entity.TripDayStat
import app.trip.ReportDataInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.CoroutineContext

/**
 * 并行查询行程统计和里程文本，组装成报表数据。
 */
suspend fun loadTripPlanDetail(
    scope: CoroutineScope,
    dispatcher: CoroutineContext,
    repository: TrackRepository,
    startTime: Long,
    endTime: Long,
    fromTime: Long,
    toTime: Long,
): ReportDataInfo {
    // Both queries run at the same time on dispatcher, and awaitAll fails if either one fails.
    val stateDeferred = scope.async(dispatcher) {
        repository.loadTripPlanState(startTime, endTime)
    }
    val contentDeferred = scope.async(dispatcher) {
        repository.loadMapCardContent(fromTime, toTime)
    }

    val results = awaitAll(stateDeferred, contentDeferred)
    // Results follow the awaitAll argument order: index 0 is the stat list and index 1 is the
    // mileage text.
    val dbReports = results[0] as List<TripDayStat>
    val totalKm = results[1] as String
    // With no stat rows, reportId and timestamp fall back to 0.
    val reportId = if (dbReports.isNotEmpty()) dbReports.first().reportId.toInt() else 0
    return ReportDataInfo(
        reportId = reportId,
        totalKm = totalKm,
        time = if (dbReports.isNotEmpty()) dbReports.first().timestamp else 0L,
        stayTime = 0L,
    )
}

/**
 * The launch block of [loadTripPlanDetail] (FootNoteMarkerFlow runs it in a coroutineScope): the trip
 * statistics of [startTime]..[endTime] from [repository] and the mileage text of
 * [fromTime]..[toTime] from [contentRepository], both on [dispatcher].
 */
class TripPlanDetailLoader(
    private val dispatcher: CoroutineContext,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val repository: TrackRepository,
    private val endTime: Long,
    private val startTime: Long,
    private val contentRepository: TrackRepository,
    private val toTime: Long,
    private val fromTime: Long,
) : suspend (CoroutineScope) -> ReportDataInfo {
    override suspend fun invoke(scope: CoroutineScope): ReportDataInfo {
        // Both queries read [repository]; the callers pass the same repository twice.
        return loadTripPlanDetail(scope, dispatcher, repository, startTime, endTime, fromTime, toTime)
    }
}
