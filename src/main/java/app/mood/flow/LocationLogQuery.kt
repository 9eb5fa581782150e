/*
 * Returns location-log rows, either the whole table ordered by creation time or the rows of one
 * calendar day parsed from a date string.
 */
package app.mood.flow

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.RoomQueryTask
import app.textlayout.DateUtils2
import app.trip.data.AppServices

suspend fun locationLogQuery(it: String): List<*> {
    val logDao = com.seldevex.datasource.local.AppDatabase.instance!!.getLocationLogDao()
    // "-" stands for "no day filter": load the whole log
    if ("-" == it) {
        val dao = logDao
        // Raw query with zero bind arguments, executed through Room's coroutine runner.
        val query = RoomSQLiteQuery.acquire("select * from t_location_log order by createTime", 0)
        val signal = androidx.room.util.createCancellationSignal()
        return CoroutinesRoom.execute(dao.database, false, signal, RoomQueryTask(dao, query, 4)) as List<*>
    }
    // Parsed with DateUtils2.dateFormat; that day's start and end bounds go to the DAO query.
    val time = com.blankj.utilcode.util.TimeUtils.string2Millis(it, DateUtils2.dateFormat)
    val dayEnd = DateUtils2.dayEnd(time)
    val dayStart = DateUtils2.dayStart(time)
    return logDao.queryLocationLogs(dayStart, dayEnd)
}
