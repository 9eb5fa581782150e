/*
 * Builds report data for months of logged travel. For each requested timestamp it queries image
 * records dated within that month that have a non-negative note id and positive coordinates, keeps
 * up to four distinct place labels plus every photo with a path, and sums the lengths of track
 * segments split from the month's logged points. Months are computed concurrently on the IO
 * dispatcher and returned keyed by the input timestamp. Day-grouped foot marks and location points
 * come from the same month range.
 */
package com.seldevex.datasource.repos

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.report.MediaQueryCallable as ImageQueryCallable
import app.entity.ImageEntity
import com.seldevex.datasource.model.WeekReportData
import com.blankj.utilcode.util.NumberUtils
import geo.PolylineUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import time.MonthRange
import track.PhotoSource
import track.TrackSegments
import track.TrackSplitMode
import app.textlayout.DateUtils2
import com.seldevex.datasource.model.FootMark
import com.seldevex.map.core.LocationPoint

suspend fun LocationLogRepository.getReportDataByMonth(groupedByMonth: List<Long>): Map<Long, WeekReportData> {
    return withContext(Dispatchers.IO) {
        // Each month runs as its own async child, and a duplicate timestamp leaves only one map
        // entry because toMap keeps the last pair.
        val deferreds = groupedByMonth.map { month ->
            async { reportDataForMonth(month) }
        }
        deferreds.awaitAll().toMap()
    }
}

private suspend fun LocationLogRepository.reportDataForMonth(dayMillis: Long): Pair<Long, WeekReportData> {
    val endTimestamp = MonthRange.end(dayMillis)
    val startTimestamp = MonthRange.start(dayMillis)
    // The two placeholders are bound by position below, start first and then end, so the range is
    // inclusive at both ends.
    val query = RoomSQLiteQuery.acquire(
        "select * from t_image where t_date >=? and t_date <=? and t_note_id >= 0 and longitude>0  and latitude>0 ",
        2
    )
    query.bindLong(1, startTimestamp)
    query.bindLong(2, endTimestamp)
    val signal: CancellationSignal? = androidx.room.util.createCancellationSignal()
    val markers: List<ImageEntity> =
        CoroutinesRoom.execute(imageDao.db, true, signal, ImageQueryCallable(imageDao, query, 3)) as List<ImageEntity>
    // Deduplicating by full address before take(4) gives at most four labels, each being the
    // address with its short form removed.
    val locationNames = markers
        .distinctBy { it.address }
        .map { marker ->
            val shortAddress = marker.shortAddress.orEmpty()
            marker.address.replace(shortAddress, "")
        }
        .take(4)
    val photoUrls = markers
        .filter { it.imagePath().isNotEmpty() }
        .map { PhotoSource.from(it.imagePath()) }
    // Splitting runs on all of the month's points, flattened in day-group order.
    val segments = TrackSegments.split(getLocationsOfMonth(dayMillis).flatten(), TrackSplitMode.DEFAULT)
    // Sum of all segment lengths, in kilometres
    var totalDistance = 0.0
    for (segment in segments) {
        // For example, segments of 1500 and 2300 give a total of 3.8.
        totalDistance += PolylineUtils.length(segment) / 1000.0
    }

    // Only the distance, place labels and photos carry values, and the other fields are zero.
    return dayMillis to WeekReportData(
        0,
        NumberUtils.format(totalDistance, 1, 2, true),
        0L,
        0L,
        locationNames,
        photoUrls
    )
}

/** The footprint marks of the month of [now] by day (yyyy-MM-dd), one per place and day. */
suspend fun LocationLogRepository.fetchFootMarkMap(now: Long): Map<String, List<FootMark>> {
    val from = DateUtils2.format(MonthRange.start(now), "yyyy-MM-dd")
    val to = DateUtils2.format(MonthRange.end(now), "yyyy-MM-dd")
    // Marks are grouped by their formatted day, and within each day only the first mark per
    // address is kept.
    return imageDao.findMarksByDate(from, to)
        .groupBy { DateUtils2.format(it.date, "yyyy-MM-dd") }
        .mapValues { (_, marks) -> marks.distinctBy { it.address } }
}

/** The logged points of the month of [time], one list per day (oldest day first). */
suspend fun LocationLogRepository.getLocationsOfMonth(time: Long): List<List<LocationPoint>> =
    locationLogDao.queryPoints(MonthRange.start(time), MonthRange.end(time))
        .groupBy { DateUtils2.startOfDay(it.time) }
        .values.toList()
