package com.seldevex.datasource.repos

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.entity.ImageEntity
import app.entity.LocationLogEntity
import app.location3.LocationInfo
import app.report.ImageDao
import app.report.LocationLogDao
import app.report.LocationLogDaoImpl
import app.textlayout.DateUtils2
import com.seldevex.datasource.local.AppDatabase_Impl
import app.trip.data.queryByDate
import com.seldevex.datasource.model.FootMark
import com.seldevex.map.core.LocationPoint
import java.util.concurrent.Callable
import time.MonthRange

/*
 * The queries and names LocationLogRepository (and its report helpers beside it) call that the DAOs don't have,
 * written from those callers in the form of the generated DAO code (parameterised SQL on the location log
 * t_location_log and the image table t_image).
 */

/** One day of the week report: the day (yyyy-MM-dd, local time), how many fixes were logged and the stay time (s). */
data class LocWeekReportRaw(
    val day: String,
    val count: Int,
    val totalTime: Long,
)

/** The seconds a log row covers (from its first fix to its last). */
val LocationLogEntity.sec: Long get() = (updateTime - createTime) / 1000

/** The fix's position. */
val LocationInfo.point: LocationPoint get() = LocationPoint(latLong.latitude, latLong.longitude)

/** The fix's time (ms). */
val LocationInfo.time: Long get() = timeStamp

/** The place name of the image (t_name). */
internal val ImageEntity.address: String get() = name

/** The image's city (city), the short form of its place. */
internal val ImageEntity.shortAddress: String? get() = city

/** The image's path to show: a readable local path or uri, else the remote url. */
internal fun ImageEntity.imagePath(): String = resolvePath()

private fun LocationLogDao.database() = (this as LocationLogDaoImpl).database

private suspend fun <T> LocationLogDao.rows(query: RoomSQLiteQuery, row: (Cursor) -> T): List<T> = database().rows(query, row)

/** Runs [query] off the main thread and maps each row with [row]; the cursor and query are released after. */
internal suspend fun <T> AppDatabase_Impl.rows(query: RoomSQLiteQuery, row: (Cursor) -> T): List<T> {
    val db = this
    return CoroutinesRoom.execute(db, false, androidx.room.util.createCancellationSignal(), Callable {
        val cursor = androidx.room.util.query(db, query, false, null)
        try {
            val out = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) out.add(row(cursor))
            out
        } finally {
            cursor.close()
            query.release()
        }
    })
}

/** The log rows of [start]..[end] (both inclusive), oldest first. */
suspend fun LocationLogDao.fetchLocationByTime(start: Long, end: Long): List<LocationLogEntity> = queryLocationLogs(start, end)

/** The log rows of [start]..[end] (both inclusive) in the order they are played back, oldest first. */
suspend fun LocationLogDao.fetchLocationByTimePlay(start: Long, end: Long): List<LocationLogEntity> = queryLocationLogs(start, end)

/** Per day of [start]..[end]: the fixes logged and the seconds stayed, oldest day first. */
suspend fun LocationLogDao.getWeekReportRaw(start: Long, end: Long): List<LocWeekReportRaw> {
    val query = RoomSQLiteQuery.acquire(
        "select strftime('%Y-%m-%d',createTime/1000, 'unixepoch', 'localtime') as day, count(*) as count, sum(updateTime - createTime)/1000 as totalTime from t_location_log where createTime >= ? and createTime <= ? group by day order by day asc",
        2
    )
    query.bindLong(1, start)
    query.bindLong(2, end)
    return rows(query) { LocWeekReportRaw(it.getString(0), it.getInt(1), it.getLong(2)) }
}

/** The note images taken on [date] (yyyy-MM-dd, local time), newest first. */
suspend fun ImageDao.countImageFunc(date: String): List<ImageEntity> = queryByDate(date)

/** The places with photos taken on the days [from]..[to] (yyyy-MM-dd, local time), newest first. */
suspend fun ImageDao.findMarksByDate(from: String, to: String): List<FootMark> {
    val query = RoomSQLiteQuery.acquire(
        "select t_name as address, latitude, longitude, t_date as date from t_image where date(t_date/1000, 'unixepoch', 'localtime') >=? and date(t_date/1000, 'unixepoch', 'localtime') <=? and t_note_id >= 0 and latitude>0 and longitude>0 and t_name!='' order by t_date desc",
        2
    )
    query.bindString(1, from)
    query.bindString(2, to)
    val db = database
    return CoroutinesRoom.execute(db, false, androidx.room.util.createCancellationSignal(), Callable {
        val cursor = androidx.room.util.query(db, query, false, null)
        try {
            val out = ArrayList<FootMark>(cursor.count)
            while (cursor.moveToNext()) {
                out.add(FootMark(cursor.getString(0) ?: "", cursor.getDouble(1), cursor.getDouble(2), cursor.getLong(3)))
            }
            out
        } finally {
            cursor.close()
            query.release()
        }
    })
}
