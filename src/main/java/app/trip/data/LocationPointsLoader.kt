/*
 * Computes the distance covered in a time window. It reads the logged location points inside the
 * window from the track database, converts the rows to points, and sums the kilometres between
 * them. The total comes back as formatted text.
 */
package app.trip.data

import app.location2.TrackMath
import androidx.room.CoroutinesRoom
import com.blankj.utilcode.util.NumberUtils
import androidx.room.RoomSQLiteQuery

import kotlinx.coroutines.CoroutineScope

import app.report.RoomQueryTask
import track.LocationLogConverter

/**
 * Loads the positive coordinates logged between [startTime] and [endTime] and converts them.
 */
class LocationPointsLoader(
    private val dao: TrackRepository,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend fun load(receiver: CoroutineScope): Any? {
        val trackDao = dao.trackDao
        val sql = "\n        select createTime,latitude,longitude from t_location_log  \n        where createTime >= ?\n        and createTime <= ? and longitude>0 and latitude>0\n        "
        // There are two placeholders: index 1 is the inclusive lower createTime bound and index 2
        // is the inclusive upper bound.
        val acquire = RoomSQLiteQuery.acquire(sql, 2)
        acquire.bindLong(1, startTime)
        acquire.bindLong(2, endTime)
        val list = CoroutinesRoom.execute(
            trackDao.database,
            false,
            androidx.room.util.createCancellationSignal(),
            RoomQueryTask(trackDao, acquire, 2)
        ) as List<*>
        return NumberUtils.format(TrackMath.totalDistanceKm(LocationLogConverter.convert(list)), 1, 2, true)
    }
}
