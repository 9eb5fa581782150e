/*
 * Reads and writes daily location logs and photo marks, and turns the stored rows into timelines,
 * day and week distance reports, stay-place summaries and map track lines. Most reads take a day
 * timestamp and widen it to a start-of-day/end-of-day window, while noon from getDayEndMillis
 * splits the morning and afternoon periods. New samples go through findLast, which yields the
 * newest row only if it was created today, so saveOrUpdateLocationLog and saveTrackLocation merge
 * with or add to the current day's rows. getTrackLines keeps built lines in a memory cache keyed
 * by date and period, and delete clears those keys for the deleted row's date.
 */
package com.seldevex.datasource.repos

import arrow.fx.coroutines.parZip
import app.report.ImageDao
import app.report.LocationLogDao
import app.entity.ImageEntity
import com.seldevex.datasource.model.FootMark
import com.seldevex.datasource.model.TimedLocation
import com.seldevex.datasource.model.WeekReportData
import com.seldevex.datasource.track.SegmentRule
import com.seldevex.datasource.track.TrackUtils
import app.textlayout.DateUtils2
import com.blankj.utilcode.util.NumberUtils
import com.seldevex.util.WeekTimeUtils
import com.seldevex.util.calculateDistance
import com.seldevex.util.toTimeLines
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import com.amap.api.maps.model.LatLng
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.map.core.LocationPoint
import geo.CoordinateConverter
import convert.TrackLineBuilder
import app.geo.GeoUtil as GeoUtils
import app.entity.LocationLogEntity as NoteMediaItem
import app.textlayout.formatTime
import geo.LocationUtils
import kotlinx.coroutines.coroutineScope
import app.location3.LocationInfo as TrackLocation
import org.apache.commons.math3.ml.distance.DistanceMeasure
import org.apache.commons.math3.ml.clustering.KMeansPlusPlusClusterer
import com.seldevex.datasource.vo.ReportItemInfo
import app.textlayout.DateUtils2 as DayUtils
import app.location.CenterPoint as GroupKey
import app.location.Cluster2 as NoteGroup
import track.TrackLocationQueue
import com.blankj.utilcode.util.CacheMemoryUtils as MemoryCache
import app.util2.formatDuration
import util.toReportItems
import java.util.Calendar
import java.util.Date
import kotlin.math.max

class LocationLogRepository(
    val locationLogDao: LocationLogDao,
    val imageDao: ImageDao,
) {

    // The incoming iterable is ignored; only the captured date is used.
    fun countImageFunc(bt: Long): suspend CoroutineScope.(Iterable<*>) -> List<ImageEntity> = {
        val dateStr = DateUtils2.format(bt, "yyyy-MM-dd")
        imageDao.countImageFunc(dateStr)
    }

    /**
     * Flattens every per-key list from fetchFootMarkMap into one list, newest first: times 5, 9, 7
     * come out as 9, 7, 5.
     */
    suspend fun fetchFootMarkList(now: Long): List<FootMark> = withContext(Dispatchers.IO) {
        val map = fetchFootMarkMap(now)
        val records = mutableListOf<FootMark>()
        map.values.forEach {
            records.addAll(it)
        }
        records.sortedByDescending { it.time }
    }

    suspend fun fetchTimeLines(now: Long): List<TimedLocation> {
        val startTime = WeekTimeUtils.bOd(now)
        val endTime = WeekTimeUtils.eOd(now)
        val list = withContext(Dispatchers.IO) {
            locationLogDao.getLogsBetween(startTime, endTime)
        }
        // The DB read runs on the IO pool; the conversion is CPU work, so it moves to the Default
        // pool.
        return withContext(Dispatchers.Default) {
            toTimeLines(list)
        }
    }

    suspend fun fetchWeekDataByDate(startTime: Long, endTime: Long): List<WeekReportData> =
        withContext(Dispatchers.IO) {
            val dates = WeekTimeUtils.getDaysBetween(startTime, endTime)
            // Starts one concurrent job per day returned by getDaysBetween; awaitAll keeps the day
            // order, and days without logs give null and are dropped, so the result can be shorter
            // than the day count.
            dates.map { bt ->
                async {
                    fetchDayReport(bt)
                }
            }.awaitAll().filterNotNull()
        }

    /**
     * Builds one day's summary: row count, formatted distance, the sum of each row's sec field and
     * the day timestamp, or null when the day has no rows.
     */
    private suspend fun fetchDayReport(now: Long): WeekReportData? {
        val et = WeekTimeUtils.eOd(now)
        val bt = WeekTimeUtils.bOd(now)
        val list = locationLogDao.fetchLocationByTime(bt, et)
        if (list.isEmpty()) {
            return null
        }
        val dayLogs = TrackUtils.groupByDay(list, SegmentRule.DEFAULT)
        // Segment distances are in meters; the total is reported in kilometers.
        val totalDist = dayLogs.sumOf { calculateDistance(it) / 1000.0 }
        val formatDistanceTime = NumberUtils.format(totalDist, 1, 2, true)
        // Example: three rows with sec 60, 120 and 0 give a totalTime of 180.
        val totalTime = list.sumOf { it.sec }
        return WeekReportData(list.size, formatDistanceTime, totalTime, now, null, null)
    }

    /**
     * parZip runs both lookups in parallel and pairs them, raw week rows first and the formatted
     * distance string second; if one fails, the other is cancelled.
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
        // The whole range is read at once and split with the default segment rule; the kilometer
        // sum is the same as in fetchDayReport.
        val list = locationLogDao.fetchLocationByTimePlay(startTime, endTime)
        val logs = TrackUtils.groupByDay(list, SegmentRule.DEFAULT)
        val distanceTime = logs.sumOf { calculateDistance(it) / 1000.0 }
        return NumberUtils.format(distanceTime, 1, 2, true)
    }
    /**
     * The !! throws NullPointerException if the database singleton or either DAO is null, so the
     * database must be ready before this constructor runs.
     */
    constructor() : this(AppDatabase.instance?.getLocationLogDao()!!,
    AppDatabase.instance?.getImageDao()!!)

    // 保存轨迹点时复用的记录
    val trackLog = NoteMediaItem()

    // 相邻记录之间的距离之和，单位公里
    val getCalculateTotalKm: suspend (List<NoteMediaItem>) -> Float = { list ->
        list.zipWithNext { from, to ->
            GeoUtils.distance(from.latitude, from.longitude, LatLng(to.latitude, to.longitude))
        }.sum() / 1000f
    }

    suspend fun getFootMarkList(dayStart: Long): List<Any> {
        val endOfDay = DayUtils.endOfDay(dayStart)
        val startOfDay = DayUtils.startOfDay(dayStart)

        val list = locationLogDao.findByTimeRange(startOfDay, endOfDay)

        return transformReportInfo(list, dayStart)
    }

    private suspend fun transformReportInfo(list: List<NoteMediaItem>, dayStart: Long): List<Any> =
        withContext(Dispatchers.Default) {
            // The minimum stay is fixed here at 30 * 60 = 1800 seconds.
            transformReportInfo2(list, dayStart, 30 * 60)
        }

    /**
     * With at most 10 records, groups places by hand within 200 m and returns one ReportItemInfo
     * per group. With more, it runs k-means, with k taken from the DAO's count of addresses whose
     * stay reached minStaySeconds.
     */
    suspend fun transformReportInfo2(records: List<NoteMediaItem>, dayStart: Long, minStaySeconds: Int): List<Any> {
        val points = records.toMutableList()

        if (points.size <= 10) {
            // 使用易于在循环中修改的可变列表来存储分组
            val noteGroups = mutableListOf<NoteGroup>()

            for (record in records) {
                var added = false
                // A record joins only the first group whose key lies within 200 m.
                for (group in noteGroups) {
                    if (GeoUtils.distance(
                            group.centerPoint.latitude,
                            group.centerPoint.longitude,
                            LatLng(record.latitude, record.longitude)
                        ).toInt() < 200
                    ) {
                        // A record equal to one already in this group is not added again; the loop
                        // goes on to later groups and may end up making a new group.
                        if (!group.points.contains(record)) {
                            group.points.add(record)
                            // The key moves to the member with the longest stay (updateTime minus
                            // createTime, in seconds; on a tie the first wins), so later distance
                            // tests use that member's position.
                            val compelte = group.points.maxBy { (it.updateTime - it.createTime) / 1000 }
                            group.centerPoint.address = compelte.address
                            group.centerPoint.latitude = compelte.latitude
                            group.centerPoint.longitude = compelte.longitude
                            group.centerPoint.time = compelte.createTime
                            added = true
                            break
                        }
                    }
                }
                if (!added) {
                    val newGroup = NoteGroup(
                        GroupKey(
                            record.longitude,
                            record.latitude,
                            record.address,
                            record.createTime
                        )
                    )
                    newGroup.points.add(record)
                    noteGroups.add(newGroup)
                }
            }


            val list = mutableListOf<ReportItemInfo>()

            noteGroups.forEach { nl ->
                val group = nl

                val stayRecords = group.points.sortedBy { it.createTime }
                val sortedRecords = group.points.sortedBy { it.createTime }
                val point = LocationPoint(group.centerPoint.latitude, group.centerPoint.longitude)
                // Each record adds at least 1 second: records lasting 0 s and 90 s sum to 91.
                val stayTime = stayRecords.sumOf {
                    val stayTime = ((it.updateTime - it.createTime) / 1000).run {
                        if (this < 1) {
                            return@run 1L
                        }

                        return@run this
                    }

                    stayTime
                }

                list.add(
                    ReportItemInfo(
                        group.centerPoint.address, formatDuration(stayTime),
                        when (stayTime >= 1800) {
                            true -> 1f
                            false -> 0f
                        }, sortedRecords.first().createTime, sortedRecords.last().updateTime, point,
                        stayTime, sortedRecords.first().city
                    )
                )
            }

            return list
        }

        val endOfDay = DayUtils.endOfDay(dayStart)
        val startOfDay = DayUtils.startOfDay(dayStart)

        // 停留时间达到要求的地址数作为预期分组
        val count = locationLogDao.countStayAddresses(startOfDay, endOfDay, minStaySeconds * 1000)
        val clusterer = KMeansPlusPlusClusterer<NoteMediaItem>(count)

        return withContext(Dispatchers.Default) {
            clusterer.cluster(points)
        }
    }

    /**
     * Clusters the report items for the period and, when there are none, falls back to the day's
     * photo marks.
     */
    suspend fun getStopPoints(dayStart: Long, period: String): List<Any> {
        val points = toReportItems(getPoints(dayStart, period))

        if (points.isNotEmpty()) {
            return clusterReportItems(points)
        }

        return getMarkList(DateUtils2.formatMillis(dayStart, "yyyy-MM-dd")!!)
    }

    private suspend fun clusterReportItems(points: List<ReportItemInfo>): List<Any> {
        // 过滤
        val filterPoints = points.filter {
            it.totalTime >= 30 * 60
        }

        // 按地址分组
        val records = filterPoints.groupBy { it.address }

        // 设置预期分组
        val size = max(records.size, 1)

        // The iteration cap equals the item count, and the distance measure reads index 0 as
        // latitude and index 1 as longitude, in meters.
        val clusterer =
            KMeansPlusPlusClusterer<ReportItemInfo>(
                size,
                points.size,
                DistanceMeasure { p1, p2 ->
                    GeoUtils.distance(p1[0], p1[1], LatLng(p2[0], p2[1])).toDouble()
                }
            )

        return withContext(Dispatchers.Default) {
            clusterer.cluster(points)
        }
    }

    suspend fun getDayLogs(dayStart: Long): List<NoteMediaItem> {
        val endOfDay = DayUtils.endOfDay(dayStart)
        val startOfDay = DayUtils.startOfDay(dayStart)

        return locationLogDao.findByTimeRange(startOfDay, endOfDay)
    }

    suspend fun getPoints(dayStart: Long, period: String): List<NoteMediaItem> {
        // Noon of the day splits the morning and afternoon queries; any other period string reads
        // the whole day.
        val noonOfDay = getDayEndMillis(dayStart)
        val endOfDay = DayUtils.endOfDay(dayStart)
        val startOfDay = DayUtils.startOfDay(dayStart)

        if (period == "上午") {
            val result = locationLogDao.findMorning(startOfDay, noonOfDay)

            return result
        } else if (period == "下午") {
            val result = locationLogDao.findAfternoon(endOfDay, noonOfDay)

            return result
        } else {
            return locationLogDao.findByTimeRange(startOfDay, endOfDay)
        }
    }

    suspend fun getLocationPoints(dayStart: Long, period: String): List<LocationPoint> {
        // Same period split as getPoints, but the DAO returns bare LocationPoints.
        val noonOfDay = getDayEndMillis(dayStart)

        val endOfDay = DayUtils.endOfDay(dayStart)
        val startOfDay = DayUtils.startOfDay(dayStart)

        if (period == "上午") {

            val result = locationLogDao.findMorningPoints(startOfDay, noonOfDay)

            return result
        } else if (period == "下午") {
            val result = locationLogDao.findAfternoonPoints(endOfDay, noonOfDay)

            return result
        } else {
            // 不用过滤时间
            val result = locationLogDao.findPoints(startOfDay, endOfDay)

            return result
        }

    }

    /**
     * Loads the day's rows and then runs three jobs at once: whole-day track lines, total
     * kilometers and the count of distinct-address photo marks. It returns them as a Triple in
     * that order, and coroutineScope cancels the other jobs if one fails.
     */
    suspend fun getReportOfShare(startOfDay: Long): Any {
        val list = withContext(Dispatchers.Default) {
            val list = getDayLogs(startOfDay)

            return@withContext list
        }

        // The lines and mark-count lambdas ignore the list they get and query by date.
        val transformLine = transformLine(startOfDay)
        val countImage = countMarksFunc(startOfDay)

        return coroutineScope {
            val lines = async { transformLine(list) }
            val km = async { getCalculateTotalKm(list) }
            val images = async { countImage(list) }

            Triple(lines.await(), km.await(), images.await())
        }
    }

    private fun transformLine(date: Long): suspend (List<NoteMediaItem>) -> List<Any> = {
        getTrackLines(date, "全天")
    }

    private fun countMarksFunc(date: Long): suspend (List<NoteMediaItem>) -> Int = {
        getMarkList(DateUtils2.formatMillis(date, "yyyy-MM-dd")!!).size
    }

    /**
     * Returns the day's map points paired with the kilometers between consecutive rows.
     */
    suspend fun getReportDataByDate(dayStart: Long): Any {
        val endOfDay = DayUtils.endOfDay(dayStart)
        val startOfDay = DayUtils.startOfDay(dayStart)

        val list = getDayLogs(dayStart)

        return coroutineScope {
            val points = async { locationLogDao.findPoints(startOfDay, endOfDay) }
            val km = async { getCalculateTotalKm(list) }

            Pair(points.await(), km.await())
        }
    }

    suspend fun getMarkList(date: String): List<ReportItemInfo> {

        // distinctBy keeps the first mark for each address.
        val result = imageDao.findMarksByDate(date, date).distinctBy {
            it.address
        }


        return result.map {
            val point = CoordinateConverter.toLocationPoint(it.latitude, it.longitude)

            // A mark becomes a report item with flag 1f, start and end both at the mark's date,
            // zero stay and empty duration and city.
            ReportItemInfo(
                it.address, "", 1f, it.date, it.date,
                point, 0L, ""
            )

        }
    }

    suspend fun getTrackLines(dayStart: Long, period: String): List<Any> {
        // The key joins "lines_", the day in FORMAT_YMD and the period; reads and writes add "_m".
        var key = "lines_" + formatTime(dayStart, DayUtils.FORMAT_YMD) + period

        // 当天不使用缓存
        if (DateUtils2.isToday(dayStart)) {
            // With an empty key the built lines are returned but not stored.
            key = ""
        }

        val cached = com.blankj.utilcode.util.CacheMemoryStaticUtils.get<Any?>(key + "_m") as List<Any>? ?: emptyList()
        // An empty cached list counts as a miss, so the lines are rebuilt.
        if (cached.isNotEmpty()) {
            return cached
        }

        val lines = TrackLineBuilder.build(getLocationPoints(dayStart, period), true)

        if (key.isEmpty()) {
            return lines
        }

        putCache(key, lines)

        return lines
    }

    /**
     * Only non-empty results are stored under a non-empty key, matching the lookup, which treats
     * an empty list as a miss.
     */
    private suspend fun putCache(key: String, lines: List<Any>) {
        if (key.isNotEmpty() && lines.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                MemoryCache.getInstance().put(key + "_m", lines)
            }
        }
    }

    /**
     * Manual entries are always inserted; automatic ones merge into today's last row or become a
     * new row.
     */
    suspend fun saveOrUpdateLocationLog(locationLog: NoteMediaItem, manual: Boolean) {
        if (manual) {
            locationLogDao.insert(locationLog)

            return
        }

        val toSolidLog = findLast()

        // 对比时间
        var needAdd = false
        if (toSolidLog != null) {
            // The pattern keeps only the date and the AM/PM marker, so 11:50 and 12:10 on the same
            // day differ and cause an insert.
            val format = DateUtils2.getSafeFormat("yyyyMMdd a")
            if (!format.format(Date(toSolidLog.createTime)).equals(
                    format
                        .format(
                            Date(locationLog.createTime)
                        )
                )
            ) {
                needAdd = true
            } else {
                val distance = GeoUtils.distance(
                    toSolidLog.latitude,
                    toSolidLog.longitude,
                    LatLng(locationLog.latitude, locationLog.longitude)
                )

                // Within 30 m the address is replaced. Within 300 m the stay is extended. Beyond
                // 300 m in the same half-day a new row is inserted.
                if (distance <= 30) {
                    toSolidLog.address = locationLog.address
                }

                if (distance <= 300) {
                    toSolidLog.updateTime = locationLog.createTime
                    locationLogDao.update(toSolidLog)
                } else {
                    needAdd = true
                }
            }
        } else {
            // 插入
            needAdd = true
        }

        if (needAdd) {
            locationLogDao.insert(locationLog)
        }
    }

    /**
     * Measures the distance from today's last row, queues far jumps and stores the sample when it
     * is at least distanceFilter away.
     */
    suspend fun saveTrackLocation(location: TrackLocation, distanceFilter: Float) {
        val oneLocation = findLast()

        // 当前点的距离
        val distance =
            when {
                oneLocation != null -> LocationUtils.distance(location.point, oneLocation.latitude, oneLocation.longitude)
                else -> 5f
            }

        // 把当前位置加入处理队列
        if (distance > 50) {
            TrackLocationQueue.add(location)
        }

        if (distance < distanceFilter) {
            return
        }

        // The shared trackLog is refilled each time; id goes back to 0 and updateTime equals
        // createTime, so each new row starts with zero stay.
        trackLog.apply {
            id = 0L
            latitude = location.point.latitude
            longitude = location.point.longitude
            address = app.location3.addressOf(location)
            city = location.city

            createTime = location.time
            updateTime = createTime

            locationLogDao.insert(this)
        }
    }

    /**
     * Returns true when the DAO reports at least one deleted row; the three period cache keys for
     * the row's date are cleared either way.
     */
    suspend fun delete(item: NoteMediaItem): Boolean {
        val result = locationLogDao.delete(item)
        val date = item.createTime

        val result2 = result > 0

        MemoryCache.getInstance().remove("lines_" + formatTime(date, DayUtils.FORMAT_YMD) + "上午_m")
        MemoryCache.getInstance().remove("lines_" + formatTime(date, DayUtils.FORMAT_YMD) + "下午_m")
        MemoryCache.getInstance().remove("lines_" + formatTime(date, DayUtils.FORMAT_YMD) + "全天_m")

        return result2
    }

    suspend fun fetchReportItems(time: Long): List<ReportItemInfo> {
        val endMills = DayUtils.endOfDay(time)
        val startMills = DayUtils.startOfDay(time)

        val list = withContext(Dispatchers.IO) {
            locationLogDao.findByTimeRange(startMills, endMills)
        }

        // Reading on IO and converting on Default keeps CPU work off the IO pool.
        return withContext(Dispatchers.Default) {
            toReportItems(list)
        }
    }

    /**
     * Despite the name, returns 12:00:00.000 of the same local day (09:30 and 18:00 both map to
     * 12:00), which getPoints and getLocationPoints use as the morning/afternoon boundary.
     */
    fun getDayEndMillis(time: Long): Long {
        // Get a Calendar instance
        val calendar = Calendar.getInstance()

        // Set the calendar to the provided timestamp
        calendar.timeInMillis = time

        // Set the hour of the day to 12 and the minute, second and millisecond to 0
        calendar.set(Calendar.HOUR_OF_DAY, 12)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // Return the time of noon on that day
        return calendar.timeInMillis
    }

    /**
     * A newest row from an earlier day yields null, so the first sample of a new day is compared
     * with nothing.
     */
    suspend fun findLast(): NoteMediaItem? {
        return locationLogDao.findLastOne()?.run {
            if (!DateUtils2.isToday(createTime)) {
                return@run null
            } else {
                return@run this
            }
        }
    }
}
