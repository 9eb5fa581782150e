package app.mood.flow

import app.trip.data.AppServices
import kotlinx.coroutines.CoroutineScope

//数据
internal suspend fun dataLoadSuspend(
    scope: CoroutineScope,
    tripId: Long
) = AppServices.trackRepository().getReportItems(tripId)
