package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil

import com.seldevex.datasource.local.entities.ScheduleDestEntity

import schedule.DestQueryCallable

/**
 * Looks up the schedule destination of a content id; null when the DAO is unavailable.
 */
class ScheduleDestQuery(
    private val owner: TripRepository,
    private val longArg: Long
) {
    suspend fun run(): ScheduleDestEntity? {
        val destDao = owner.getScheduleDao().destDao ?: return null
        // The single placeholder matches the one bound argument, so the id is bound rather than
        // concatenated into the SQL.
        val query = RoomSQLiteQuery.acquire("select * from t_schedule_destination where content_id=?", 1)
        query.bindLong(1, longArg)
        val signal = DBUtil.createCancellationSignal()
        // This is a read, so false skips the transaction, and the cancellation signal lets Room
        // abort the query if the coroutine is cancelled.
        return CoroutinesRoom.execute(
            destDao.database,
            false,
            signal,
            DestQueryCallable(destDao, query, 1)
        ) as ScheduleDestEntity?
    }
}
