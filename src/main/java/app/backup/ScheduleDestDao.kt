package app.backup

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.seldevex.datasource.local.entities.ScheduleDestEntity

/**
 * The places of a trip guide's days (t_schedule_destination); [DestinationDaoImpl] is the
 * generated implementation.
 */
@Dao
interface ScheduleDestDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTips(tips: List<ScheduleDestEntity>): List<Long>
}
