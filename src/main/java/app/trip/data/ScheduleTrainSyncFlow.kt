/*
 * Asks the plan API to delete the train identified by sourceEntity.id and sourceEntity.planId.
 * After a confirmed deletion it writes trainEntity through the train DAO and emits
 * ApiSuccess(Unit); otherwise it emits ApiFailure. Emission happens inside the try, so the
 * emitting flag separates errors thrown by the collector from errors thrown by the request or the
 * write.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.entities.ScheduleTrainEntity
import app.util.AppConfig2 as AppConfig
import kotlinx.coroutines.flow.FlowCollector
import app.report.TrainWriteCallable
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiResult
import app.trip.net.ApiSuccess

class ScheduleTrainSyncFlow(
    private val sourceEntity: ScheduleTrainEntity,
    private val repository: TripRepository,
    private val trainEntity: ScheduleTrainEntity,
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The form the callers that run it as a flow block build it in; the continuation is not used. */
    constructor(
        completion: kotlin.coroutines.Continuation<*>?,
        sourceEntity: ScheduleTrainEntity,
        repository: TripRepository,
        trainEntity: ScheduleTrainEntity,
    ) : this(sourceEntity, repository, trainEntity)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Set just before each emit. After it is set, any exception comes from the collector and
        // is rethrown, so no second value is emitted after a collector failure.
        var emitting = false
        try {
            val response = ApiHelper.getPlanApi().deleteTrain(
                sourceEntity.id,
                sourceEntity.planId,
            )
            if (UserSession.isLoggedIn() && AppConfig.canSync() && response.isSuccessful && response.data == true) {
                // If trainDao is null, no local write happens, yet success is still emitted.
                repository.scheduleDao.trainDao?.let { dao ->
                    CoroutinesRoom.execute(dao.database, true, TrainWriteCallable(dao, trainEntity, 1))
                }
                emitting = true
                collector.emit(ApiSuccess(Unit))
            } else {
                emitting = true
                collector.emit(ApiFailure())
            }

        } catch (e: Exception) {
            if (emitting) throw e
            // Exceptions from the request or the transaction end up here with emitting still
            // false, so exactly one ApiFailure is emitted.
            e.printStackTrace()
            collector.emit(ApiFailure())
        }
    }
}
