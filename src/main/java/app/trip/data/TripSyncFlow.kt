package app.trip.data

import androidx.room.CoroutinesRoom
import app.backup.TripStatementExecutor
import app.util.AppConfig2
import app.report.ScheduleDaoImpl
import app.trip.net.ApiFailure
import app.trip.net.ApiHelper
import app.trip.net.ApiSuccess
import com.seldevex.datasource.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow that sends [tripId] to the remote schedule API and, when the user
 * is logged in and sync is enabled, runs the local schedule statement for
 * [scheduleId], emitting the outcome. Any failure is emitted as [ApiFailure].
 */
class TripSyncFlow(
    private val store: ScheduleRepository,
    private val tripId: Long,
    private val scheduleId: Long,
) {

    fun asFlow(): Flow<Any> = flow {
        val outcome: Any = try {
            // The remote delete is sent before the login and sync check, so it goes out even when
            // the local step is skipped and ApiFailure is emitted.
            ApiHelper.scheduleApi.value.deleteSchedule(UserSession.getUid(), tripId)
            if (UserSession.isLoggedIn() && AppConfig2.isSyncEnabled()) {
                val room = store.scheduleDao as ScheduleDaoImpl
                val affected = CoroutinesRoom.execute(
                    room.__db,
                    true,
                    TripStatementExecutor(room, scheduleId, 4),
                )
                // True only when the statement reports at least one affected row.
                ApiSuccess((affected as Int) > 0)
            } else {
                ApiFailure()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ApiFailure()
        }
        emit(outcome)
    }
}
