package app.backup

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldevex.datasource.local.entities.ScheduleFlightEntity

/**
 * The flights of a trip plan (t_schedule_flight); [ScheduleFlightDaoImpl] is the generated implementation.
 */
@Dao
interface ScheduleFlightDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFlights(flights: List<ScheduleFlightEntity>): List<Long>

    @Query("DELETE FROM t_schedule_flight WHERE plan_id =?")
    suspend fun deleteFlightsByPlanId(planId: Long)
}
