package app.trip.data

import androidx.room.CoroutinesRoom
import app.backup.ScheduleHotelTask
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiSuccess
import app.util.AppConfig2 as AppConfig
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleHotelEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Removes a hotel of a trip plan: on the server first (by the id and plan id of [sourceEntity]),
 * then, once the server confirmed it with data == true while signed in and syncing, on the device
 * ([entity]). Emits ApiSuccess(Unit), or ApiFailure when the server did not confirm or the call
 * failed; the same steps as [ScheduleTrainSyncFlow] for trains.
 */
class HotelScheduleDeleteFlow(
    private val sourceEntity: ScheduleHotelEntity,
    private val repository: TripRepository,
    private val entity: ScheduleHotelEntity,
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The form the callers that run it as a flow block build it in; the continuation is not used. */
    constructor(
        completion: kotlin.coroutines.Continuation<*>?,
        sourceEntity: ScheduleHotelEntity,
        repository: TripRepository,
        entity: ScheduleHotelEntity,
    ) : this(sourceEntity, repository, entity)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        var emitting = false
        try {
            val response = ApiHelper.getPlanApi().deleteHotel(sourceEntity.id, sourceEntity.planId)
            if (UserSession.isLoggedIn() && AppConfig.canSync() && response.isSuccessful && response.data == true) {
                repository.scheduleDao.hotelDao?.let { dao ->
                    CoroutinesRoom.execute(dao.database, true, ScheduleHotelTask(dao, entity, 1))
                }
                emitting = true
                collector.emit(ApiSuccess(Unit))
            } else {
                emitting = true
                collector.emit(ApiFailure())
            }
        } catch (e: Exception) {
            if (emitting) throw e
            e.printStackTrace()
            collector.emit(ApiFailure())
        }
    }
}
