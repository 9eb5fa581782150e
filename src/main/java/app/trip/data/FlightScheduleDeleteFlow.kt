package app.trip.data

import androidx.room.CoroutinesRoom
import app.backup.ScheduleFlightWriter
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiSuccess
import app.util.AppConfig2 as AppConfig
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleFlightEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

/**
 * Removes a flight of a trip plan: on the server first (by the id and plan id of [sourceEntity]),
 * then, once the server confirmed it with data == true while signed in and syncing, on the device
 * ([entity]). Emits ApiSuccess(Unit), or ApiFailure when the server did not confirm or the call
 * failed; the same steps as [ScheduleTrainSyncFlow] for trains.
 */
class FlightScheduleDeleteFlow(
    private val sourceEntity: ScheduleFlightEntity,
    private val repository: TripRepository,
    private val entity: ScheduleFlightEntity,
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The form the callers that run it as a flow block build it in; the continuation is not used. */
    constructor(
        completion: kotlin.coroutines.Continuation<*>?,
        sourceEntity: ScheduleFlightEntity,
        repository: TripRepository,
        entity: ScheduleFlightEntity,
    ) : this(sourceEntity, repository, entity)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val result: Any? = try {
            val response = ApiHelper.getPlanApi().deleteFlight(sourceEntity.id, sourceEntity.planId)
            if (UserSession.isLoggedIn() && AppConfig.canSync() && response.isSuccessful && response.data == true) {
                repository.scheduleDao.flightDao?.let { dao ->
                    CoroutinesRoom.execute(dao.database, true, ScheduleFlightWriter(dao, entity, 1))
                }
                ApiSuccess(Unit)
            } else {
                ApiFailure()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            ApiFailure()
        }
        collector.emit(result)
    }
}
