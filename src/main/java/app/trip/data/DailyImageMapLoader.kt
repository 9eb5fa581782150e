/*
 * Builds one report entry per given day, keyed by the formatted date, holding the day's cached
 * track total and the paths of its images that have a note and a location. Days are handled in
 * list order, and the LinkedHashMap keeps that order. A later day with the same key replaces the
 * earlier entry. Place names stay empty and the numeric fields stay zero.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.entity.ImageEntity
import app.textlayout.DateUtils2 as DateFormatter
import app.report.MediaQueryCallable
import app.textlayout.DateUtils2
import app.trip.ReportDataInfo

class DailyImageMapLoader(
    private val dayMillisList: List<Long>,
    private val repository: TrackRepository,
) {
    suspend fun load(): Map<String, ReportDataInfo> {
        // Sizes the map so that every day fits under the default 0.75 load factor without a
        // rehash. For example, 12 days gives 12 / 0.75 + 1 = 17, and the result is never below 16.
        val capacity = (dayMillisList.size / 0.75f + 1).toInt()
        val result = LinkedHashMap<String, ReportDataInfo>(capacity.coerceAtLeast(16))
        dayMillisList.forEach { dayMillis ->
            val dateKey = DateFormatter.format(dayMillis, DateUtils2.FORMAT_YMD)
            val endTime = DateUtils2.endOfDay(dayMillis)
            val startTime = DateUtils2.startOfDay(dayMillis)
            val totalKm = repository.loadCachedTotal(dateKey, dayMillis, endTime, startTime)
            val imageDao = repository.imageDao
            // Images of the day that belong to a note and carry a location
            val query = RoomSQLiteQuery.acquire(
                "select * from t_image where t_date >=? and t_date <=? and t_note_id >= 0 and longitude>0  and latitude>0 ",
                2
            )
            query.bindLong(1, startTime)
            query.bindLong(2, endTime)
            val signal = androidx.room.util.createCancellationSignal()
            val images = CoroutinesRoom.execute(imageDao.database, true, signal, MediaQueryCallable(imageDao, query, 1)) as List<ImageEntity>
            // Images whose resolved path is empty are dropped, and the rest keep the query's
            // order.
            val urls = images.filter { it.resolvePath().isNotEmpty() }.map { it.resolvePath() }
            // Place names are left empty here, unlike the single-day summary.
            result[dateKey] = ReportDataInfo(0, totalKm, 0L, 0L, markNames = emptyList(), urls = urls)
        }
        return result
    }
}
