/*
 * Reads one schedule train row by id. It gives null when the repository lacks a train DAO.
 * Otherwise it runs a single-argument Room query through CoroutinesRoom with a cancellation signal
 * and casts the callable's result to a nullable entity.
 */
package app.trip.data

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.room.DaoCallable
import com.seldevex.datasource.local.entities.ScheduleTrainEntity

internal class ScheduleTrainLoader(
    private val loader: TrainRepository,
    private val scheduleId: Long
) {
    suspend fun run(): ScheduleTrainEntity? {
        val dao = loader.trainDao ?: return null
        val query = RoomSQLiteQuery.acquire("select * from t_schedule_train where id=?", 1)
        query.bindLong(1, scheduleId)
        val signal: CancellationSignal? = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(dao.db, false, signal, DaoCallable(dao, query, 29)) as ScheduleTrainEntity?
    }
}
