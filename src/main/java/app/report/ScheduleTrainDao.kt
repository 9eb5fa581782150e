package app.report

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.seldevex.datasource.local.entities.ScheduleTrainEntity

/**
 * The trains of a trip plan (t_schedule_train); [TrainDaoImpl] is the generated implementation.
 */
@Dao
interface ScheduleTrainDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCoroutine(trains: List<ScheduleTrainEntity>): List<Long>

    @Query("DELETE FROM t_schedule_train WHERE plan_id =?")
    suspend fun deleteTrainV2ByPlanId(planId: Long): Int
}
