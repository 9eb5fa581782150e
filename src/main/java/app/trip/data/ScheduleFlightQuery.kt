/*
 * Reads the flight row whose id matches, through the schedule repository's flight DAO, as a
 * cancellable Room query outside a transaction, and casts the callable's result to the entity.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import com.seldevex.datasource.local.entities.ScheduleFlightEntity

import app.data.room.DaoCallable

/**
 * Looks up a schedule flight by id; null when the DAO is unavailable.
 */
class ScheduleFlightQuery(
    private val owner: TripRepository,
    private val flightId: Long
) {
    suspend fun run(): ScheduleFlightEntity? {
        // A missing DAO ends the lookup before a query is acquired.
        val flightDao = owner.getScheduleDao().flightDao ?: return null
        val query = RoomSQLiteQuery.acquire("select * from t_schedule_flight WHERE id =?", 1)
        query.bindLong(1, flightId)
        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(
            flightDao.database,
            false,
            signal,
            DaoCallable(flightDao, query, 4)
        ) as ScheduleFlightEntity?
    }
}
