/*
 * Reads at most one t_schedule row matching a schedule id, through the schedule DAO's database as
 * a cancellable, non-transactional Room query; load must be called from a coroutine.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.ScheduleDaoImpl
import app.report.ScheduleQueryCallable

/**
 * Loads the schedule with the id [scheduleId], at most one row.
 */
class ScheduleByIdFlow(
    private val store: ScheduleRepository,
    private val scheduleId: Long,
) {

    suspend fun load(): Any? {
        // The cast throws ClassCastException if the repository's DAO is null or is not a
        // ScheduleDaoImpl.
        val room = store.scheduleDao as ScheduleDaoImpl
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM t_schedule WHERE schedule_id=? limit 1",
            1,
        )
        // The single placeholder is bound to scheduleId before the query executes.
        statement.bindLong(1, scheduleId)
        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(
            room.__db,
            false,
            signal,
            ScheduleQueryCallable(room, statement, 4),
        )
    }
}
