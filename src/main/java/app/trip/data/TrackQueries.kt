package app.trip.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.entity.ImageEntity
import app.entity.LocationLogEntity
import app.location2.TrackProcessor
import app.report.ImageDao
import app.report.MediaQueryCallable
import com.seldevex.map.core.LocationPoint

/** The logs' points in order, split into tracks wherever two fixes lie more than 500 m apart. */
fun TrackProcessor.merge(logs: List<LocationLogEntity>): ArrayList<List<LocationPoint>> =
    splitTrajectory(logs.map { LocationPoint(it.latitude, it.longitude) })

/** The images taken on [date] (yyyy-MM-dd, local time), newest first, as the day query of [ImageRepository2] reads them. */
@Suppress("UNCHECKED_CAST")
suspend fun ImageDao.queryByDate(date: String): List<ImageEntity> {
    val query = RoomSQLiteQuery.acquire(
        "\n        select * from t_image \n        where date(t_date/1000, 'unixepoch', 'localtime') =? and t_note_id >= 0 \n        order by t_date desc\n        ",
        1
    )
    query.bindString(1, date)
    val signal = androidx.room.util.createCancellationSignal()
    return CoroutinesRoom.execute(database, true, signal, MediaQueryCallable(this, query, 3)) as List<ImageEntity>
}

/**
 * The track of the day that starts at [dayStart] (DateUtils2.toQueryRange) as point groups
 * (TrackLogLoader): what FootNoteViewModel.queryReports hands the footprint map's summary markers.
 * Written from that caller.
 */
suspend fun TrackRepository.getMonthsOfYear(dayStart: Long) = TrackLogLoader(this).load(dayStart)
