/*
 * Runs one grouped read query over the location log for a time window and returns whatever the
 * Room callable builds from the rows, without changing them.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import kotlinx.coroutines.CoroutineScope

import app.report.RoomQueryTask

/**
 * Counts the location logs between [startTime] and [endTime] and sums their duration,
 * grouped by local day.
 */
class LocationStatsLoader(
    private val dao: TrackRepository,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend fun load(receiver: CoroutineScope): Any? {
        val trackDao = dao.trackDao
        // createTime is in milliseconds, so it is divided by 1000 before strftime reads it as Unix
        // seconds and shifts it to local time; the bare createTime in each group's row comes from
        // one row of that day.
        val sql =
            "\n        SELECT \n            count(*) as count,\n            sum((updateTime-createTime)/1000) as totalTime,\n            createTime\n        FROM t_location_log \n        where createTime >= ? and createTime <= ?\n        group by strftime('%Y-%m-%d',createTime/1000, 'unixepoch', 'localtime')\n        "
        val acquire = RoomSQLiteQuery.acquire(sql, 2)
        acquire.bindLong(1, startTime)
        acquire.bindLong(2, endTime)
        return CoroutinesRoom.execute(
            trackDao.database,
            false,
            androidx.room.util.createCancellationSignal(),
            RoomQueryTask(trackDao, acquire, 3)
        )
    }
}
