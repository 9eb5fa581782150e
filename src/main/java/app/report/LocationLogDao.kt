package app.report

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.seldevex.map.core.LocationPoint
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

    /** The most recent point. */
    @Query("select * from t_location_log order by createTime desc limit 1")
    suspend fun queryLatest(): LocationLogEntity?

    /** The points from start up to noon, oldest first. */
    @Query("select * from t_location_log where createTime >= :start and createTime < :noon order by createTime asc")
    suspend fun queryMorningLogs(start: Long, noon: Long): List<LocationLogEntity>

    /** The points from noon up to end, oldest first. */
    @Query("select * from t_location_log where createTime >= :noon and createTime <= :end order by createTime asc")
    suspend fun queryAfternoonLogs(end: Long, noon: Long): List<LocationLogEntity>

    @Query("\n        select latitude,longitude,createTime as time from t_location_log  \n        where createTime >= :start\n        and createTime <= :end\n        order by createTime asc\n        ")
    suspend fun queryPoints(start: Long, end: Long): List<LocationPoint>

    @Query("select latitude,longitude,createTime as time from t_location_log where createTime >= :start and createTime < :noon order by createTime asc")
    suspend fun queryMorningPoints(start: Long, noon: Long): List<LocationPoint>

    @Query("select latitude,longitude,createTime as time from t_location_log where createTime >= :noon and createTime <= :end order by createTime asc")
    suspend fun queryAfternoonPoints(end: Long, noon: Long): List<LocationPoint>

    /** How many points between start and end were held for at least minStayMillis. */
    @Query("select count(*) from t_location_log where createTime >= :start and createTime <= :end and updateTime - createTime >= :minStayMillis")
    suspend fun countStays(start: Long, end: Long, minStayMillis: Int): Int

    /** The days (yyyy-MM-dd, local time) that have track points, newest first. */
    @Query("select strftime('%Y-%m-%d',createTime/1000, 'unixepoch', 'localtime') as dateStr from t_location_log where createTime>0 group by dateStr order by createTime desc")
    suspend fun getDateList(): List<String>

    @Insert
    suspend fun insert(log: LocationLogEntity): Long

    @Delete
    suspend fun delete(log: LocationLogEntity): Int

    @Update
    suspend fun update(log: LocationLogEntity): Int

    // The names the repositories call the queries by.
    suspend fun findByTimeRange(start: Long, end: Long): List<LocationLogEntity> = queryLocationLogs(start, end)

    suspend fun getLogsBetween(start: Long, end: Long): List<LocationLogEntity> = queryLocationLogs(start, end)

    suspend fun findMorning(start: Long, noon: Long): List<LocationLogEntity> = queryMorningLogs(start, noon)

    suspend fun findAfternoon(end: Long, noon: Long): List<LocationLogEntity> = queryAfternoonLogs(end, noon)

    suspend fun findPoints(start: Long, end: Long): List<LocationPoint> = queryPoints(start, end)

    suspend fun findMorningPoints(start: Long, noon: Long): List<LocationPoint> = queryMorningPoints(start, noon)

    suspend fun findAfternoonPoints(end: Long, noon: Long): List<LocationPoint> = queryAfternoonPoints(end, noon)

    suspend fun findLastOne(): LocationLogEntity? = queryLatest()

    suspend fun countStayAddresses(start: Long, end: Long, minStayMillis: Int): Int = countStays(start, end, minStayMillis)
}
