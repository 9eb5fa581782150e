/*
 * Reads one scheduled-flight row by id from the local Room database. It runs the query through
 * CoroutinesRoom.execute so the call suspends instead of blocking the caller. The DAO comes from
 * AppDatabase.instance, and its database handle drives the query.
 */
package com.seldevex.datasource.repos

import api.ApiService
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.ScheduleFlightEntity
import datasource.AirportDataSource
import app.data.room.DaoCallable

class FlightRepository {
    private val airportDataSource by lazy {
        AirportDataSource()
    }
    private val apiService by lazy {
        ApiService()
    }
    /**
     * Read once when the repository is built; if AppDatabase.instance is null then, this stays
     * null and every lookup returns null.
     */
    private val flightDao = AppDatabase.instance?.getFlightDao()

    suspend fun getFlightInfoById(id: Long): ScheduleFlightEntity? {
        if (flightDao != null) {
            // Look up the flight row by its id through the DAO's database
            val query = RoomSQLiteQuery.acquire("select * from t_schedule_flight WHERE id =?", 1)
            query.bindLong(1, id)
            val signal = androidx.room.util.createCancellationSignal()
            // Runs outside a transaction with a cancellation signal, so cancelling the coroutine
            // can cancel the query; the result is cast to a nullable entity.
            return CoroutinesRoom.execute(
                flightDao.database as RoomDatabase,
                false,
                signal,
                DaoCallable(flightDao, query, 4)
            ) as ScheduleFlightEntity?
        }
        return null
    }
}
