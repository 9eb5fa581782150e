package app.backup

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldevex.datasource.local.entities.ScheduleHotelEntity

/**
 * The hotels of a trip plan (t_schedule_hotel); [ScheduleHotelDaoImpl] is the generated implementation.
 */
@Dao
interface ScheduleHotelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHotels(hotels: List<ScheduleHotelEntity>): List<Long>

    @Query("DELETE FROM t_schedule_hotel WHERE plan_id =?")
    suspend fun deleteHotelsByPlanId(planId: Long)
}
