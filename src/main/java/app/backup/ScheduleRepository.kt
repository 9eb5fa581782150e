/*
 * Saves and reads trip schedule records through Room: flights, hotels, trains and day-by-day
 * destinations. Each DAO is taken once from the shared AppDatabase instance at construction. Every
 * operation then runs a callable on that DAO's database through CoroutinesRoom.execute, so callers
 * must be inside a coroutine. The single-entity save methods choose update or insert by the
 * entity's id, and assign a new id from the user session repository before inserting. When the
 * database instance is absent, the DAOs are null, and lookups and single saves fall back to empty
 * or zero results.
 */
package app.backup

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.room.DaoCallable
import app.report.SyncDataCallable
import app.report.TrainDaoImpl
import app.report.TrainWriteCallable
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.ScheduleFlightEntity
import com.seldevex.datasource.local.entities.ScheduleHotelEntity
import com.seldevex.datasource.local.entities.ScheduleTrainEntity

class ScheduleRepository() {
    /**
     * Each DAO is null if AppDatabase.instance was null at construction, and none is fetched again
     * later.
     */
    val flightDao: ScheduleFlightDaoImpl?
    val trainDao: TrainDaoImpl?
    val destinationDao: DestinationDaoImpl?
    val hotelDao: ScheduleHotelDaoImpl?
    val destinationCityDao: DestinationCityDaoImpl?
    val tripPlanDao: TripPlanDaoImpl?

    init {
        AppDatabase.instance?.getScheduleDao()
        flightDao = AppDatabase.instance?.getFlightDao()
        trainDao = AppDatabase.instance?.getTrainDao()
        destinationDao = AppDatabase.instance?.getDestinationDao()
        hotelDao = AppDatabase.instance?.getHotelDao()
        AppDatabase.instance?.getTravelNoteDao()
        destinationCityDao = AppDatabase.instance?.getDestinationCityDao()
        tripPlanDao = AppDatabase.instance?.getTripPlanDao()
    }

    suspend fun getDestinationsByDay(tipsId: Long, day: Int): List<*> {
        val list = destinationDao?.let { dao ->
            val query = RoomSQLiteQuery.acquire(
                "select * from t_schedule_destination where tips_id=? and day=? order by t_sort",
                2
            )
            // Room placeholders are 1-based and bound in order. For tipsId 42 and day 3, the query
            // matches tips_id=42 and day=3, with rows sorted by t_sort.
            query.bindLong(1, tipsId)
            query.bindLong(2, day.toLong())
            // The signal lets a cancelled calling coroutine cancel the running query; false runs
            // the read outside a transaction.
            val signal = androidx.room.util.createCancellationSignal()
            CoroutinesRoom.execute(dao.database, false, signal, ScheduleDestQueryCallable(dao, query, 3)) as List<*>?
        }
        // Both a missing DAO and a null result give an empty list, never null.
        return list ?: emptyList<Any?>()
    }

    suspend fun saveFlight(flight: ScheduleFlightEntity): Long {
        // A new entity (id <= 0) gets a fresh id first
        return if (flight.id > 0) {
            val count = flightDao?.let { dao ->
                (CoroutinesRoom.execute(dao.database, true, ScheduleFlightWriter(dao, flight, 2)) as Number).toInt()
            } ?: 0
            count.toLong()
        } else {
            // The new id is written onto the caller's entity before the insert, so the caller sees
            // it even when the method returns 0 for a missing DAO.
            flight.id = UserSession.getRepository().nextId(6)
            flightDao?.let { dao ->
                CoroutinesRoom.execute(dao.database, true, ScheduleFlightWriter(dao, flight, 0)) as Long?
            } ?: 0L
        }
    }

    suspend fun saveFlights(flights: List<ScheduleFlightEntity>): Boolean {
        val ids = flightDao?.let { dao ->
            CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, flights, 5)) as List<*>?
        }
        // True only when the callable returns a non-empty list.
        return ids?.size!! > 0
    }

    /**
     * Same update-or-insert flow as saveFlight, using the hotel DAO and a different nextId
     * argument.
     */
    suspend fun saveHotel(hotel: ScheduleHotelEntity): Long {
        // A new entity (id <= 0) gets a fresh id first
        return if (hotel.id > 0) {
            val count = hotelDao?.let { dao ->
                (CoroutinesRoom.execute(dao.database, true, ScheduleHotelTask(dao, hotel, 2)) as Number).toInt()
            } ?: 0
            count.toLong()
        } else {
            hotel.id = UserSession.getRepository().nextId(7)
            hotelDao?.let { dao ->
                CoroutinesRoom.execute(dao.database, true, ScheduleHotelTask(dao, hotel, 0)) as Long?
            } ?: 0L
        }
    }

    suspend fun saveHotels(hotels: List<ScheduleHotelEntity>): Boolean {
        val ids = hotelDao?.let { dao ->
            CoroutinesRoom.execute(dao.database, true, DaoCallable(dao, hotels, 7)) as List<*>?
        }
        return ids?.size!! > 0
    }

    /**
     * Same update-or-insert flow as saveFlight, using the train DAO and TrainWriteCallable.
     */
    suspend fun saveTrain(train: ScheduleTrainEntity): Long {
        // A new entity (id <= 0) gets a fresh id first
        return if (train.id > 0) {
            val count = trainDao?.let { dao ->
                (CoroutinesRoom.execute(dao.database, true, TrainWriteCallable(dao, train, 2)) as Number).toInt()
            } ?: 0
            count.toLong()
        } else {
            train.id = UserSession.getRepository().nextId(5)
            trainDao?.let { dao ->
                CoroutinesRoom.execute(dao.database, true, TrainWriteCallable(dao, train, 0)) as Long?
            } ?: 0L
        }
    }

    /**
     * Like saveFlights and saveHotels, except that the train list goes through SyncDataCallable
     * rather than DaoCallable.
     */
    suspend fun saveTrains(trains: List<ScheduleTrainEntity>): Boolean {
        val ids = trainDao?.let { dao ->
            CoroutinesRoom.execute(dao.database, true, SyncDataCallable(dao, trains, 0)) as List<*>?
        }
        return ids?.size!! > 0
    }
}
