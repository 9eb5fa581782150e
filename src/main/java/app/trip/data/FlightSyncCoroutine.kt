package app.trip.data

import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleFlightEntity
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
 * The flight save as a flow block, in the form mimevel's FlightScheduleFlow builds it (the continuation is
 * not used), done as [HotelSyncCoroutine] does the hotel's: the flight is saved locally, then sent to the
 * plan endpoint; a failed upload is queued as a plan-family sync record of type 5.
 */
class FlightSyncCoroutine(
    private val repository: TripRepository,
    private val flight: ScheduleFlightEntity,
    private val data: ScheduleFlightEntity,
    private val requestData: ScheduleFlightEntity,
) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(
        completion: kotlin.coroutines.Continuation<*>?,
        repository: TripRepository,
        flight: ScheduleFlightEntity,
        data: ScheduleFlightEntity,
        requestData: ScheduleFlightEntity,
    ) : this(repository, flight, data, requestData)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val id = repository.scheduleDao.saveFlight(flight)
        if (!UserSession.isLoggedIn() || !AppConfig2.isFeatureEnabled() || id <= 0) {
            collector.emit(ApiSuccess(id))
            return
        }
        try {
            val response = ApiHelper.planApi.value.saveFlight(data)
            if (!(response.isSuccessful && response.data != null)) {
                AppDatabase.instance?.getSyncDataSetDao()?.insertAll(listOf(SyncDataSetEntity(id, 5, "insert", Json.encodeToString(requestData))))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            AppDatabase.instance?.getSyncDataSetDao()?.insertAll(listOf(SyncDataSetEntity(id, 5, "insert", Json.encodeToString(requestData))))
            collector.emit(ApiFailure(500, "\u67e5\u8be2\u6570\u636e\u5f02\u5e38"))
            return
        }
        collector.emit(ApiSuccess(id))
    }
}
