/*
 * Loads one schedule flight row by id through Room. It returns null when the repository has no
 * schedule DAO. Otherwise it binds the id into a one-parameter query, runs it with a cancellation
 * signal and casts the result to a nullable entity.
 */
package app.trip.data

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.room.DaoCallable
import com.seldevex.datasource.local.entities.ScheduleFlightEntity

class ScheduleFlightLoader(
    private val repository: AppModule,
    private val flightId: Long
) {
    suspend fun run(): ScheduleFlightEntity? {
        val dao = repository.scheduleDao ?: return null
        val query = RoomSQLiteQuery.acquire("select * from t_schedule_flight WHERE id =?", 1)
        query.bindLong(1, flightId)
        val signal: CancellationSignal? = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(dao.db, false, signal, DaoCallable(dao, query, 4)) as ScheduleFlightEntity?
    }
}
