package app.report

import androidx.room.Dao
import androidx.room.Query
import app.entity.LocationLogEntity

/**
 * The recorded track points (t_location_log); [LocationLogDaoImpl] is the generated
 * implementation.
 */
@Dao
interface LocationLogDao {

    /** The points recorded between start and end, both inclusive, oldest first. */
    @Query("\n        select * from t_location_log  \n        where createTime >= :start\n        and createTime <= :end\n        order by createTime asc\n        ")
    suspend fun queryLocationLogs(start: Long, end: Long): List<LocationLogEntity>
}
