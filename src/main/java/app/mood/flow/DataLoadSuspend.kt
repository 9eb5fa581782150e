package app.mood.flow

import app.trip.data.AppServices
import kotlinx.coroutines.CoroutineScope

//数据
internal suspend fun dataLoadSuspend(
    scope: CoroutineScope,
    tripId: Long
) = AppServices.trackRepository().let { r -> r.getReportItems(tripId).let { stays -> app.trip.data.DayRangeSummaryLoader(r, tripId).load().second.copy(reportId = stays.size, stayTime = stays.sumOf { it.totalTime }) } }
