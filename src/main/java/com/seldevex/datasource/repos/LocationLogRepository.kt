package com.seldevex.datasource.repos

import arrow.fx.coroutines.parZip
import com.seldevex.datasource.dao.ImageDao
import app.report.LocationLogDao
import app.entity.ImageEntity
import com.seldevex.datasource.model.FootMark
import com.seldevex.datasource.model.TimedLocation
import com.seldevex.datasource.model.WeekReportData
import com.seldevex.datasource.track.SegmentRule
import com.seldevex.datasource.track.TrackUtils
import app.textlayout.DateUtils2
import com.seldevex.util.NumberUtils
import com.seldevex.util.WeekTimeUtils
import com.seldevex.util.calculateDistance
import com.seldevex.util.toTimeLines
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class LocationLogRepository(
    private val locationLogDao: LocationLogDao,
    private val imageDao: ImageDao,
) {

    // The incoming iterable is ignored; only the captured date is used.
    fun countImageFunc(bt: Long): suspend CoroutineScope.(Iterable<*>) -> List<ImageEntity> = {
        val dateStr = DateUtils2.format(bt, "yyyy-MM-dd")
        imageDao.countImageFunc(dateStr)
    }

    suspend fun fetchFootMarkList(now: Long): List<FootMark> = withContext(Dispatchers.IO) {
        val map = fetchFootMarkMap(now)
        val records = mutableListOf<FootMark>()
        map.values.forEach {
            records.addAll(it)
        }
        // All groups are merged into one list, newest first.
        records.sortedByDescending { it.time }
    }

    suspend fun fetchTimeLines(now: Long): List<TimedLocation> {
        val startTime = WeekTimeUtils.bOd(now)
        val endTime = WeekTimeUtils.eOd(now)
        val list = withContext(Dispatchers.IO) {
            locationLogDao.getLogsBetween(startTime, endTime)
        }
        // The database read stays on IO, while the conversion to time lines runs on the CPU-bound
        // dispatcher.
        return withContext(Dispatchers.Default) {
            toTimeLines(list)
        }
    }

    suspend fun fetchWeekDataByDate(startTime: Long, endTime: Long): List<WeekReportData> =
        withContext(Dispatchers.IO) {
            val dates = WeekTimeUtils.getDaysBetween(startTime, endTime)
            // Each day is queried in its own coroutine on the IO dispatcher. Days with no logs
            // return null and are dropped, so the result can be shorter than the number of days.
            dates.map { bt ->
                async {
                    fetchDayReport(bt)
                }
            }.awaitAll().filterNotNull()
        }

    private suspend fun fetchDayReport(now: Long): WeekReportData? {
        val et = WeekTimeUtils.eOd(now)
        val bt = WeekTimeUtils.bOd(now)
        val list = locationLogDao.fetchLocationByTime(bt, et)
        // A null return tells the caller to leave this day out of the weekly list.
        if (list.isEmpty()) {
            return null
        }
        val dayLogs = TrackUtils.groupByDay(list, SegmentRule.DEFAULT)
        // Segment distances are in meters; the total is reported in kilometers.
        val totalDist = dayLogs.sumOf { calculateDistance(it) / 1000.0 }
        val formatDistanceTime = NumberUtils.format(totalDist, 1, 2)
        val totalTime = list.sumOf { it.sec }
        return WeekReportData(list.size, formatDistanceTime, totalTime, now, null, null)
    }

    /**
     * Both queries run concurrently. The result pairs the raw summaries with the formatted total
     * distance in kilometers.
     */
    suspend fun fetchWeekReportDataByDate(startTime: Long, endTime: Long) = parZip(
        { weekReportSummaries(startTime, endTime) },
        { weekReportPoints(startTime, endTime) },
    ) { summaries, distance -> summaries to distance }

    private suspend fun weekReportSummaries(
        startTime: Long,
        endTime: Long
    ): List<LocWeekReportRaw> {
        return locationLogDao.getWeekReportRaw(startTime, endTime);
    }

    private suspend fun weekReportPoints(
        startTime: Long,
        endTime: Long
    ): String {
        // The distance covers the whole range in one pass rather than adding up per-day totals.
        val list = locationLogDao.fetchLocationByTimePlay(startTime, endTime)
        val logs = TrackUtils.groupByDay(list, SegmentRule.DEFAULT)
        val distanceTime = logs.sumOf { calculateDistance(it) / 1000.0 }
        return NumberUtils.format(distanceTime, 1, 2)
    }
}
