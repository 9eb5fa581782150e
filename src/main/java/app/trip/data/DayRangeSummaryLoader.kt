/*
 * Summarises a single day. That day's images that have a note and a location supply deduplicated
 * place names and image paths. The day's track points supply a total distance, formatted as text.
 * The result pairs the given day value with a ReportDataInfo.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlin.Pair
import com.blankj.utilcode.util.NumberUtils
import app.entity.ImageEntity
import app.location2.TrackProcessor
import app.report.MediaQueryCallable
import app.textlayout.DateUtils2
import app.trip.ReportDataInfo
import app.location2.TrackMath

class DayRangeSummaryLoader(
    private val repository: TrackRepository,
    private val dayMillis: Long,
) {
    suspend fun load(): Pair<Long, ReportDataInfo> {
        val start = DateUtils2.startOfDay(dayMillis)
        val end = DateUtils2.endOfDay(dayMillis)
        val imageDao = repository.imageDao
        // Images of the day that belong to a note and carry a location
        val query = RoomSQLiteQuery.acquire(
            "select * from t_image where t_date >=? and t_date <=? and t_note_id >= 0 and longitude>0  and latitude>0 ",
            2
        )
        query.bindLong(1, start)
        query.bindLong(2, end)
        val signal = androidx.room.util.createCancellationSignal()
        val images = CoroutinesRoom.execute(imageDao.database, true, signal, MediaQueryCallable(imageDao, query, 1)) as List<ImageEntity>
        val marks = ArrayList<ImageEntity>()
        val nameSet = HashSet<String>()
        // HashSet.add returns false for a name it has already seen, so only the first image with
        // each name, in query order, is kept.
        images.forEach { image -> if (nameSet.add(image.name)) marks.add(image) }
        // Removes the image's city text from its name wherever it appears.
        val markNames = marks.map { it.name.replace(it.city ?: "", "") }
        val urls = images.filter { it.resolvePath().isNotEmpty() }.map { it.resolvePath() }
        val points = repository.trackDao.queryPoints(start, end)
        // The points are split into segments by TrackProcessor before TrackMath sums their length
        // in kilometres.
        val totalDistance = NumberUtils.format(TrackMath.totalDistanceKm(TrackProcessor.splitTrajectory(points.toList())), 1, 2, true)
        // Only the first four place names are kept, while every image path is kept.
        return Pair(dayMillis, ReportDataInfo(0, totalDistance, 0L, 0L, markNames = markNames.take(4), urls = urls))
    }
}
