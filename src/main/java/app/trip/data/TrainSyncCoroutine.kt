package app.trip.data

import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleTrainEntity
import app.util.AppConfig2
import app.trip.net.ApiHelper
import app.trip.net.ApiSuccess
import app.trip.net.ApiFailure
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.dao.SyncDataSetEntity
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The train save as a flow block, in the form mimevel's TrainScheduleFlow builds it (the continuation is
 * not used), done as [HotelSyncCoroutine] does the hotel's: the train is saved locally, then sent to the
 * plan endpoint; a failed upload is queued as a plan-family sync record of type 6.
 */
class TrainSyncCoroutine(
    private val repository: TripRepository,
    private val train: ScheduleTrainEntity,
    private val data: ScheduleTrainEntity,
    private val requestData: ScheduleTrainEntity,
) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(
        completion: kotlin.coroutines.Continuation<*>?,
        repository: TripRepository,
        train: ScheduleTrainEntity,
        data: ScheduleTrainEntity,
        requestData: ScheduleTrainEntity,
    ) : this(repository, train, data, requestData)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val id = repository.scheduleDao.saveTrain(train)
        if (!UserSession.isLoggedIn() || !AppConfig2.isFeatureEnabled() || id <= 0) {
            collector.emit(ApiSuccess(id))
            return
        }
        var emitting = false
        try {
            val response = ApiHelper.planApi.value.saveTrain(data)
            if (!(response.isSuccessful && response.data != null)) {
                AppDatabase.instance?.getSyncDataSetDao()?.insertAll(listOf(SyncDataSetEntity(id, 6, "insert", Json.encodeToString(requestData))))
            }
            emitting = true
            collector.emit(ApiSuccess(id))
        } catch (e: Exception) {
            if (emitting || e is CancellationException) throw e
            e.printStackTrace()
            AppDatabase.instance?.getSyncDataSetDao()?.insertAll(listOf(SyncDataSetEntity(id, 6, "insert", Json.encodeToString(requestData))))
            collector.emit(ApiFailure(500, "\u67e5\u8be2\u6570\u636e\u5f02\u5e38"))
        }
    }
}
