/*
 * Reads one scheduled-hotel row by id from the local Room database through CoroutinesRoom.execute,
 * so callers suspend rather than block. The DAO comes from AppDatabase.instance.
 */
package com.seldevex.datasource.repos

import api.ApiService
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.ScheduleHotelEntity
import app.data.room.DaoCallable

class HotelRepository {
    private val apiService by lazy {
        ApiService()
    }
    /**
     * Captured at construction; a null database instance at that moment makes every later lookup
     * return null.
     */
    private val hotelDao = AppDatabase.instance?.getHotelDao()
    suspend fun getHotelInfoById(id: Long): ScheduleHotelEntity? {
        if (hotelDao != null) {
            // Look up the hotel row by its id through the DAO's database
            val query = RoomSQLiteQuery.acquire("Select * FROM t_schedule_hotel WHERE id =?", 1)
            query.bindLong(1, id)
            val signal = androidx.room.util.createCancellationSignal()
            // Non-transactional run tied to a cancellation signal; the untyped result is cast to a
            // nullable hotel entity.
            return CoroutinesRoom.execute(
                hotelDao.database as RoomDatabase,
                false,
                signal,
                DaoCallable(hotelDao, query, 6)
            ) as ScheduleHotelEntity?
        }
        return null
    }
}
