/*
 * Asks the tips API to delete the content identified by sourceEntity.contentId and turns the
 * outcome into one emitted result. Only when the user is logged in, sync is allowed and the
 * response is successful with data true is destEntity written through the destination DAO, and
 * ApiSuccess(Unit) is emitted. Any other response, or an exception, gives ApiFailure.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import app.util.AppConfig2 as AppConfig
import kotlinx.coroutines.flow.FlowCollector
import app.data.room.DaoCallable
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess

class ScheduleDestSyncFlow(
    private val sourceEntity: ScheduleDestEntity,
    private val repository: TripRepository,
    private val destEntity: ScheduleDestEntity
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The form the callers that run it as a flow block build it in; the continuation is not used. */
    constructor(
        completion: kotlin.coroutines.Continuation<*>?,
        sourceEntity: ScheduleDestEntity,
        repository: TripRepository,
        destEntity: ScheduleDestEntity
    ) : this(sourceEntity, repository, destEntity)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The result is built inside the try and emitted after it, so an exception thrown by the
        // collector is not caught here and turned into a failure.
        val result: Any? = try {
            val response = ApiHelper.getTipsApi().deleteTipContent(sourceEntity.contentId)
            // The request has already been sent before the login and sync checks run, so these
            // checks only decide the local write and the result.
            if (UserSession.isLoggedIn() && AppConfig.canSync() && response.isSuccessful && response.data == true) {
                // CoroutinesRoom.execute with true runs the DaoCallable inside a database
                // transaction.
                repository.scheduleDao.destinationDao?.let { dao ->
                    CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, destEntity, 2))
                }
                // Success is emitted even when destinationDao is null and nothing was written locally.
                ApiSuccess(Unit)
            } else {
                ApiFailure()
            }

        } catch (e: Exception) {
            // If the request or the local write throws, the exception is logged and ApiFailure is
            // emitted.
            e.printStackTrace()
            ApiFailure()
        }
        collector.emit(result)
    }
}
