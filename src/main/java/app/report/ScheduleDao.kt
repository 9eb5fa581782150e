/*
 * Declares the Room queries for a user's schedules in t_schedule: reads by uid, by start day, by a
 * list of schedule ids, by the auto_location flag and by one id, plus replacing inserts, an update
 * and a delete by schedule_id.
 */
package app.report

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.seldevex.datasource.local.entities.ScheduleEntity

/**
 * Personal schedules (t_schedule); [ScheduleDaoImpl] is the generated implementation.
 */
@Dao
abstract class ScheduleDao {

    /**
     * The overload without a date returns every schedule of uid.
     */
    @Query("select * from t_schedule where uid=?")
    abstract suspend fun getSchedulesByUid(uid: String): List<ScheduleEntity>

    /** The schedules of a user that end on or after the day of startDate, earliest first. */
    @Query("\n    select * from t_schedule where uid=:uid \n    and (date(start_time/1000, 'unixepoch', 'localtime') >= date(:startDate/1000, 'unixepoch', 'localtime')\n    or date(end_time/1000, 'unixepoch', 'localtime') >= date(:startDate/1000, 'unixepoch', 'localtime'))\n    order by start_time,end_time desc\n  ")
    abstract suspend fun getSchedulesByUid(uid: String, startDate: Long): List<ScheduleEntity>

    /**
     * Room expands :scheduleIds to one placeholder per id; an empty list matches no rows.
     */
    @Query("SELECT * FROM t_schedule WHERE uid=:uid  and schedule_id IN(:scheduleIds)")
    abstract suspend fun getSchedulesByScheduleId(uid: String, scheduleIds: List<Long>): List<ScheduleEntity>

    /**
     * REPLACE deletes a row whose key conflicts and inserts the new one; the result holds one row
     * id per schedule, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSchedules(schedules: List<ScheduleEntity>): List<Long>

    /** The schedules whose arrival is checked in by location. */
    @Query("select * from t_schedule where uid=? and auto_location=1")
    abstract suspend fun getAutoLocationSchedules(uid: String): List<ScheduleEntity>

    @Query("SELECT * FROM t_schedule WHERE schedule_id=? limit 1")
    abstract suspend fun getScheduleById(scheduleId: Long): ScheduleEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun save(schedule: ScheduleEntity): Long

    /**
     * Returns the rows changed, 0 when no row has the schedule's primary key.
     */
    @Update
    abstract suspend fun update(schedule: ScheduleEntity): Int

    @Query("delete from t_schedule where  schedule_id=?")
    abstract suspend fun deleteByScheduleId(scheduleId: Long): Int
}
