/*
 * Reads the location points of the day that contains a timestamp with a raw Room query, then
 * smooths them and splits them into track segments.
 */
package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.entity.LocationLogEntity
import com.seldevex.map.core.LocationPoint
import app.location2.TrackProcessor
import app.report.RoomQueryTask
import app.textlayout.DateUtils2
import com.seldevex.datasource.local.AppDatabase_Impl

class TrackLogLoader(private val repository: TrackRepository) {
    suspend fun load(time: Long): List<List<LocationPoint>> {
        // Bounds of the day that contains the given time
        val end = DateUtils2.endOfDay(time)
        val start = DateUtils2.startOfDay(time)
        val dao = repository.trackDao
        // The query orders points by createTime ascending, so smoothing and splitting receive them
        // in time order.
        val query = RoomSQLiteQuery.acquire(
            "\n        select latitude,longitude,createTime as time from t_location_log  \n        where createTime >= ?\n        and createTime <= ?\n        order by createTime asc\n        ",
            2
        )
        query.bindLong(1, start)
        query.bindLong(2, end)
        val signal = androidx.room.util.createCancellationSignal()
        val rawPoints = CoroutinesRoom.execute(
            dao.database, false, signal, RoomQueryTask(dao, query, 14)
        ) as List<LocationPoint>
        if (rawPoints.isEmpty()) return emptyList()

        val (smoothed, _) = TrackProcessor.smoothPoints(rawPoints, false)
        // Segments are split with a distance threshold of 200.0, and segments with three or fewer
        // points are dropped. A day with no points returns an empty list before any processing.
        return TrackProcessor.splitByDistance(smoothed, 200.0, TrackSplitLambda(0)).filter { it.size > 3 }
    }
}
