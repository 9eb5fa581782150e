/*
 * Reads the t_schedule rows for one uid whose auto_location column equals 1, through the schedule
 * DAO's database as a cancellable, non-transactional Room query; load must be called from a
 * coroutine.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.ScheduleDaoImpl
import app.report.ScheduleQueryCallable

/**
 * Loads the schedules stored under [uid] that have automatic location enabled.
 */
class ScheduleByUidFlow(
    private val store: ScheduleRepository,
    private val uid: String,
) {

    suspend fun load(): Any? {
        // The cast throws ClassCastException if the repository's DAO is null or is not a
        // ScheduleDaoImpl.
        val room = store.scheduleDao as ScheduleDaoImpl
        val statement = RoomSQLiteQuery.acquire(
            "select * from t_schedule where uid=? and auto_location=1",
            1,
        )
        // The uid is bound as a string to the query's only placeholder.
        statement.bindString(1, uid)
        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(
            room.__db,
            false,
            signal,
            ScheduleQueryCallable(room, statement, 1),
        )
    }
}
