/*
 * Gives suspend access to the trip-tips and schedule-destination tables through Room, running each
 * call with CoroutinesRoom and a DAO callable picked by a numeric code. Both DAOs are read once at
 * construction, and each method returns 0, false or an empty list when that read gave null.
 */
package app.backup

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.room.DaoCallable
import com.seldevex.datasource.IdGenerator
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.entities.ScheduleDestEntity
import com.seldevex.datasource.local.entities.TripTipsEntity

class ScheduleRepository2 {
    val scheduleDao = AppDatabase.instance?.getTripTipsDao()
    val scheduleDestDao = AppDatabase.instance?.getDestinationDao()

    init {
        // 只取一次该 DAO，不保留引用
        AppDatabase.instance?.getPlaceExtendDao()
    }

    //判断行程是否存在
    suspend fun countSchedule(id: Long) = scheduleDao?.let {
        (CoroutinesRoom.execute(it.db, true, DeleteByRowIdCallable(it, id, 0)) as Number).toInt()
    } ?: 0

    // 判断行程基本信息是否存在
    suspend fun countTripTips(tips_id: Long): Int = scheduleDao?.let {
        (CoroutinesRoom.execute(it.db, true, DeleteByRowIdCallable(it, tips_id, 1)) as Number).toInt()
    } ?: 0
    /**
     * 插入行程基本信息
     */
    suspend fun insertTripTips(tripTips: TripTipsEntity): Boolean {
        // Success means the callable returned a positive Long, and a null DAO yields 0L and so
        // false.
        return (scheduleDao?.let {
            (CoroutinesRoom.execute(it.db, true, DaoCallable(it, tripTips, 13)) as Number).toLong()
        } ?: 0L) > 0
    }


    /**
     * 获取以天为分组的行程安排
     */
    suspend fun getDayCounts(tips_id: Long): List<*> {
        val dao = scheduleDestDao ?: return emptyList<Any>()
        // Acquires a pooled query with one bind slot; it groups the rows of the given tips_id by
        // day and counts content_id for each day.
        val query = RoomSQLiteQuery.acquire(
            "select day,city,count(content_id) as numbers from t_schedule_destination where tips_id=?  group by day",
            1
        )
        query.bindLong(1, tips_id)
        val signal = androidx.room.util.createCancellationSignal()
        // Runs as a read outside a transaction with a cancellation signal, so cancelling the
        // coroutine can stop the query, and a null result becomes an empty list.
        return (CoroutinesRoom.execute(dao.db, false, signal, ScheduleDestQueryCallable(dao, query, 2)) as List<*>?)
            ?: emptyList<Any>()
    }

    /**
     * 插入行程内容安排
     */
    suspend fun saveScheduleDests(schedule_dests: List<ScheduleDestEntity>): Boolean {
        val dao = scheduleDestDao ?: return false
        val dets = mutableListOf<ScheduleDestEntity>()
        // An entry whose contentId is 0 gets a new id from IdGenerator, and because the entity
        // itself is changed, callers see the assigned id.
        schedule_dests.forEach { dest ->
            if (dest.contentId == 0L) dest.contentId = IdGenerator.getInstance().nextId(3)
            dets.add(dest)
        }
        val list = (CoroutinesRoom.execute(dao.db, true, DaoCallable(dao, dets, 1)) as List<*>?) ?: emptyList<Any>()
        // Success is any non-empty list returned by the callable.
        return list.isNotEmpty()
    }

    /**
     * 更新行程内容安排
     */
    suspend fun updateScheduleDests(schedule_dests: List<ScheduleDestEntity>): Int =
        scheduleDestDao?.let {
            (CoroutinesRoom.execute(it.db, true, DaoCallable(it, schedule_dests, 3)) as Number).toInt()
        } ?: 0
}
