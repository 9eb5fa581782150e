/*
 * Looks up the t_schedule rows whose uid matches the given value, running the query on the
 * repository DAO's database through CoroutinesRoom with a cancellation signal, and returns the
 * result untyped.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.ScheduleDaoImpl
import app.report.ScheduleQueryCallable

/**
 * 按 uid 查询 t_schedule 中的行程。
 */
internal class ScheduleByUidCoroutine(
    private val repository: app.trip.data.ScheduleRepository,
    private val uid: String,
) {
    suspend operator fun invoke(): Any? {
        val dao = repository.mScheduleDao as ScheduleDaoImpl
        val sql = "select * from t_schedule where uid=?"
        val query = RoomSQLiteQuery.acquire(sql, 1)
        // The single placeholder is bound at index 1, matching the argument count of 1 passed to
        // acquire.
        query.bindString(1, uid)
        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(dao.database, false, signal, ScheduleQueryCallable(dao, query, 0))
    }
}
