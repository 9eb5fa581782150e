package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.room.DaoCallable
import com.seldevex.datasource.local.entities.ScheduleHotelEntity

/**
 * Reads one hotel schedule row by id through the module's hotel DAO; null when the database or
 * the row is missing.
 */
internal class HotelScheduleByIdQuery(
    private val module: ServiceModule,
    private val hotelId: Long
) {
    suspend fun run(): ScheduleHotelEntity? {
        val dao = module.daoHolder ?: return null
        val query = RoomSQLiteQuery.acquire("Select * FROM t_schedule_hotel WHERE id =?", 1)
        query.bindLong(1, hotelId)
        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(
            dao.database as RoomDatabase,
            false,
            signal,
            DaoCallable(dao, query, 6)
        ) as ScheduleHotelEntity?
    }
}
