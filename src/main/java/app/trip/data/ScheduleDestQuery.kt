/*
 * Fetches the destination row whose content_id matches, through the schedule repository's
 * destination DAO, as a cancellable read outside a transaction; the callable's result is cast to
 * the entity.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import com.seldevex.datasource.local.entities.ScheduleDestEntity

import app.backup.ScheduleDestQueryCallable

/**
 * Looks up the schedule destination of a content id; null when the DAO is unavailable.
 */
class ScheduleDestQuery(
    private val owner: TripRepository,
    private val longArg: Long
) {
    suspend fun run(): ScheduleDestEntity? {
        // This returns before any query is acquired, so nothing is bound when the DAO is missing.
        val destDao = owner.getScheduleDao().destinationDao ?: return null
        val query = RoomSQLiteQuery.acquire("select * from t_schedule_destination where content_id=?", 1)
        query.bindLong(1, longArg)
        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(
            destDao.database,
            false,
            signal,
            ScheduleDestQueryCallable(destDao, query, 1)
        ) as ScheduleDestEntity?
    }
}
