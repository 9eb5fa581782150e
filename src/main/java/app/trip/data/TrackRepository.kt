/*
 * Reads and writes the location log through the database DAOs and turns it into day, half-day and
 * month views: point lists, mileage totals, track lines and stay reports. Past-day mileage totals
 * and track lines are cached in document-store collections, and track lines also in the in-memory
 * TrackLineCache. Today's day totals and track lines are recomputed on each call. New fixes are
 * logged only when the device has moved at least a given threshold from today's latest entry.
 * Deleting an entry through clearCache drops the track-line cache keys for its day, so the next
 * request rebuilds them.
 */
package app.trip.data

import app.location2.TrackMath
import app.playservices.AppUtils
import app.textlayout.DateUtils2
import com.blankj.utilcode.util.NumberUtils
import app.entity.ImageEntity
import app.entity.LocationLogEntity
import app.util2.formatDuration
import app.ext.groupAndMergeReports
import app.ext.mapConcurrently
import app.textlayout.DateUtils2 as DateFormats
import app.location.CenterPoint
import app.location.Cluster2
import app.trip.data.ClusterListTask
import app.geo.GeoUtil
import app.store.DocumentStore
import app.track.TrackLineCache
import org.dizitart.no2.collection.Document
import org.dizitart.no2.filters.FluentFilter
import app.location2.TrackProcessor
import app.location3.LocationInfo
import app.location3.addressOf
import com.amap.api.maps.model.LatLng
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.vo.ReportItemInfo
import com.seldevex.map.core.LocationPoint
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.location2.MapPoint
import org.apache.commons.math3.ml.clustering.KMeansPlusPlusClusterer

class TrackRepository {


    /**
     * Both DAOs are taken once at construction; the `!!` throws if AppDatabase.instance or the DAO
     * is null, so the database must exist before this repository is created.
     */
    val trackDao = AppDatabase.instance?.getLocationLogDao()!!
    val imageDao = AppDatabase.instance?.getImageDao()!!
    /** The location-log DAO, as the note tracker names it; the same as [trackDao]. */
    val locationLogDao get() = trackDao
    /**
     * Scratch entities reused by every insert; each save overwrites all the fields it sets and
     * resets id to 0 before handing the instance to the DAO.
     */
    private val tempPoint = LocationLogEntity()
    private val tempTrack = LocationLogEntity()
    /**
     * Used only by reloadDay to turn a log row into a map point.
     */
    private val pointMapper: suspend (LocationLogEntity) -> LocationPoint = {
        LocationPoint(it.latitude, it.longitude)
    }

    /** The trip statistics of [startTime]..[endTime] from the location log; empty with no logged points. */
    suspend fun loadTripPlanState(startTime: Long, endTime: Long): List<app.entity.TripDayStat> {
        val logs = trackDao.queryLocationLogs(startTime, endTime)
        if (logs.isEmpty()) return emptyList()
        // Counts distinct non-empty addresses, e.g. "A", "A", "" and "B" give 2 places; the stat
        // also carries the earliest createTime.
        val places = logs.map { it.address }.filter { it.isNotEmpty() }.distinct().size
        return listOf(app.entity.TripDayStat(places.toLong(), logs.minOf { it.createTime }))
    }

    /** The mileage text of [fromTime]..[toTime], cached under the day of [fromTime] as the day totals are. */
    suspend fun loadMapCardContent(fromTime: Long, toTime: Long): String =
        loadCachedTotal(DateFormats.format(fromTime, DateUtils2.FORMAT_YMD), fromTime, toTime, fromTime)

    /**
     * Clusters the whole day of date into stay reports, counting an entry as a stay when it lasted
     * at least 180 seconds, on the Default dispatcher.
     */
    suspend fun getReportItems(date: Long): List<ReportItemInfo> {
        val logs = trackDao.queryLocationLogs(DateUtils2.startOfDay(date), DateUtils2.endOfDay(date))
        return withContext(Dispatchers.Default) {
            clusterTracks(logs, date, 180)
        }
    }

    /**
     * The cache is keyed by key and used only when timestamp is not today; the log query runs from
     * beginMillis to endMillis (note end comes before begin in the parameters). Returns an empty
     * string when nothing is cached and no entries exist.
     */
    suspend fun loadCachedTotal(key: String, timestamp: Long, endMillis: Long, beginMillis: Long): String {
        var total = ""
        // A past day's total is looked up in "db_total_collection" first.
        if (!DateUtils2.isToday(timestamp)) {
            val cached = (
                DocumentStore.instance.getCollection("db_total_collection").find(FluentFilter.where("key").eq(key))
            ).firstOrNull()
            if (cached != null) {
                val value = cached.get("value")
                if (value != null) {
                    total = value as String
                }
            }
        }
        // An empty cached value counts as a miss and falls through to recomputation.
        if (total.isNotEmpty()) {
            return total
        }

        val result = trackDao.queryLocationLogs(beginMillis, endMillis)

        if (result.isNotEmpty()) {

            // Entries are merged by TrackProcessor before their distance is summed in kilometres
            // and formatted as text.
            total = NumberUtils.format(TrackMath.totalDistanceKm(TrackProcessor.merge(result)), 1, 2, true)
            // Today's total is returned unsaved, since further fixes may still change it.
            if (DateUtils2.isToday(timestamp)) return total
            val collection = DocumentStore.instance.getCollection("db_total_collection")
            // The existing document is updated in place instead of inserting a second one for the
            // same key.
            val oldData = collection.find(FluentFilter.where("key").eq(key)).firstOrNull()

            if (oldData == null) {
                val document = Document.createDocument()
                document.put("key", key)
                document.put("value", total)
                collection.insert(document)
            } else {
                oldData.put("value", total)
                collection.update(oldData)
            }
        }
        return total
    }


    /**
     * The cache is cleared whether or not the DAO deleted anything; the result is true only when
     * at least one row was removed.
     */
    suspend fun clearCache(log: LocationLogEntity): Boolean {
        val deleteCount = trackDao.delete(log)
        val currentDate = DateFormats.format(log.createTime, DateUtils2.FORMAT_YMD)
        // These keys match getDayTrackLines, which joins the day text with the half name, so an
        // empty half gives the bare date.
        val keysToClear = arrayOf(
            currentDate,
            "${currentDate}全天",
            "${currentDate}上午",
            "${currentDate}下午"

        )
        keysToClear.forEach {
            TrackLineCache.cache.remove(it)
        }
        // Both the memory cache and the "cache_track_line" store are cleared, otherwise
        // getDayTrackLines would keep serving the stale lines.
        keysToClear.forEach {
            val collection = DocumentStore.instance.getCollection("cache_track_line")
            val filter = FluentFilter.where("date").eq(it)
            // The library takes and releases the collection lock itself.
            collection.remove(filter)
        }
        return deleteCount > 0
    }

    suspend fun reloadDay(date: Long): List<LocationPoint> {
        val logs = trackDao.queryLocationLogs(
            DateUtils2.startOfDay(date),
            DateUtils2.endOfDay(date)
        )
        // One async per entry; awaitAll returns the points in the same order as the logs.
        return coroutineScope {
            logs.map { async { pointMapper(it) } }.awaitAll()
        }
    }

    suspend fun getDayPoints(date: Long): List<LocationPoint> {
        val end = DateUtils2.endOfDay(date)
        val start = DateUtils2.startOfDay(date)
        // The query runs on IO and the mapping on Default; the points match what reloadDay
        // returns.
        val logs = withContext(Dispatchers.IO) {
            trackDao.queryLocationLogs(start, end)
        }
        return withContext(Dispatchers.Default) {
            logs.map { LocationPoint(it.latitude, it.longitude) }
        }
    }

    suspend fun getLatestLocation(): LocationLogEntity? {
        val latest = trackDao.queryLatest()
        // An entry from an earlier day counts as no latest location, so the first fix of each day
        // always passes the movement check.
        return if (latest == null || !DateUtils2.isToday(latest.createTime)) null else latest
    }

    /**
     * Images sharing a url yield a single point.
     */
    suspend fun getImagePoints(date: String): List<LocationPoint> =
        imageDao.queryByDate(date).distinctBy { it.url }.mapConcurrently { image ->
            LocationPoint(image.latitude, image.longitude)
        }

    // Morning covers the start of the day up to noon, afternoon noon up to the end of the day.
    suspend fun getHalfDayLogs(date: Long, half: String): List<LocationLogEntity> =
        getNoonMillis(date).let { noon ->
            val end = DateUtils2.endOfDay(date)
            // Any half value other than the two names returns the whole day; the afternoon queries
            // take the day's end before noon.
            val start = DateUtils2.startOfDay(date)
            when (half) {
                "上午" -> trackDao.queryMorningLogs(start, noon)
                "下午" -> trackDao.queryAfternoonLogs(end, noon)
                else -> trackDao.queryLocationLogs(start, end)
            }
        }

    /**
     * Same split as getHalfDayLogs, but fetching point rows for track lines.
     */
    suspend fun getHalfDayCoordinates(date: Long, half: String) =
        getNoonMillis(date).let { noon ->
            val end = DateUtils2.endOfDay(date)
            val start = DateUtils2.startOfDay(date)
            when (half) {
                "上午" -> trackDao.queryMorningPoints(start, noon)
                "下午" -> trackDao.queryAfternoonPoints(end, noon)
                else -> trackDao.queryPoints(start, end)
            }
        }


    /**
     * When the merged report groups are non-empty the logs are clustered into stays; otherwise the
     * day's image locations are returned, so the list can hold either type.
     */
    suspend fun getDayTracks(date: Long, half: String): List<Any> {
        val logs = getHalfDayLogs(date, half)
        if (logs.groupAndMergeReports().isNotEmpty()) {
            return clusterTracks(logs, date, 180)
        }
        return getImagePoints(DateUtils2.format(date, "yyyy-MM-dd")!!)
    }

    suspend fun getMonthTotalKm(timestamp: Long): Double {
        // The month key comes from FORMAT_YM and names a document in "db_total_km_by_time45".
        val date = DateFormats.format(timestamp, DateUtils2.FORMAT_YM)
        var data = ""
        (
            DocumentStore.instance.getCollection("db_total_km_by_time45").find(FluentFilter.where("date").eq(date))
        .firstOrNull())?.let {
            data = it.get("data") as String? ?: ""
        }
        if (data.isEmpty()) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            calendar.add(Calendar.YEAR, 0)
            calendar.add(Calendar.MONTH, 0)
            // Moves to the last day of the timestamp's month at 23:59:59.999, e.g. a 30-day month
            // gives day 30; the query therefore covers the whole month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)
            val endMillis = calendar.timeInMillis
            val startMillis = DateUtils2.startOfMonth(timestamp)
            val list = trackDao.queryLocationLogs(startMillis, endMillis)
            // Duplicate entries are dropped before merging, so repeated rows do not add distance.
            data = NumberUtils.format(TrackMath.totalDistanceKm(TrackProcessor.merge(list.distinct())), 1, 2, true)
            // The month total is written to the store only once the month has ended.
            if (endMillis < System.currentTimeMillis()) {
                if (data.isNotEmpty()) {
                    val oldData = (
                        DocumentStore.instance.getCollection("db_total_km_by_time45").find(FluentFilter.where("date").eq(date))
                    ).firstOrNull()
                    if (oldData == null) {
                        val document = Document.createDocument()
                        document.put("date", date)
                        document.put("data", data)
                        DocumentStore.instance.getCollection("db_total_km_by_time45").insert(document)
                    } else {
                        oldData.put("data", data)
                        DocumentStore.instance.getCollection("db_total_km_by_time45").update(oldData)
                    }
                }
            }
        }
        return data.toDouble()
    }

    /**
     * The lookup order is: today computes fresh; otherwise memory cache, then the store, then a
     * fresh computation that is stored when non-empty.
     */
    suspend fun getDayTrackLines(date: Long, half: String): List<Any?> {
        val key = "${DateFormats.format(date, DateUtils2.FORMAT_YMD)}$half"
        if (DateUtils2.isToday(date)) {
            return getTrackLines(date, half, key)
        }
        // An empty list in memory counts as a miss.
        val memoryCached = TrackLineCache.cache.get(key) ?: emptyList()
        if (memoryCached.isNotEmpty()) {
            return memoryCached
        }
        val oldData = (
            DocumentStore.instance.getCollection("cache_track_line").find(FluentFilter.where("date").eq(key))
        ).firstOrNull()
        var cached: List<Any?> = emptyList()
        if (oldData != null) {
            val tracks = oldData.get("tracks")
            if (tracks != null) {
                // The stored tracks are cast back to a list without element checks.
                cached = tracks as List<Any?>
            }
        }
        if (cached.isNotEmpty()) {
            TrackLineCache.cache.put(key, cached)
            return cached
        }
        val result = getTrackLines(date, half, key)
        // Empty results are not persisted, so a later call tries again.
        if (result.isNotEmpty()) {
            val document = Document.createDocument()
            document.put("date", key)
            document.put("tracks", result)
            DocumentStore.instance.getCollection("cache_track_line").insert(document)
        }
        // The memory cache is filled even with an empty result, though the check above will still
        // treat that as a miss.
        TrackLineCache.cache.put(key, result)
        return result
    }

    /**
     * With no entry today, distance defaults to the threshold, so the check passes; e.g. a
     * threshold of 50 with a 30 m move skips the insert. A time of 0 or less is never saved.
     */
    suspend fun saveLocation(
        lat: Double,
        lng: Double,
        time: Long,
        city: String,
        address: String,
        moveDistanceThreshold: Float
    ) {
        val latest = getLatestLocation()
        val distance = latest?.let {
            AppUtils.calculateDistance(it.latitude, it.longitude, lat, lng)
        } ?: moveDistanceThreshold
        if (distance >= moveDistanceThreshold && time > 0L) {
            trackDao.insert(
                tempTrack.also {
                    it.id = 0L
                    it.latitude = lat
                    it.longitude = lng
                    it.address = address
                    it.city = city
                    it.createTime = time
                    it.updateTime = time
                }
            )
        }
    }

    /**
     * Same movement rule as saveLocation, measured with GeoUtil and without the time check;
     * returns whether a row was inserted.
     */
    suspend fun saveLocationIfMoved(
        location: LocationInfo,
        moveDistanceThreshold: Float
    ): Boolean {
        val latest = getLatestLocation()
        val distance = latest?.let {
            val latLong = location.latLong
            GeoUtil.distance(
                latLong.latitude,
                latLong.longitude,
                LatLng(it.latitude, it.longitude)
            )
        } ?: moveDistanceThreshold
        // Written as a negated comparison so a NaN distance is also rejected.
        if (!(distance >= moveDistanceThreshold)) {
            return false
        }
        trackDao.insert(
            tempPoint.also {
                it.id = 0L
                it.latitude = location.latLong.latitude
                it.longitude = location.latLong.longitude
                it.address = addressOf(location)
                it.city = location.address
                it.createTime = location.timeStamp
                it.updateTime = location.timeStamp
            }
        )
        return true
    }

    /**
     * Groups the half-day coordinates into track lines; past days are also kept in the memory
     * cache under key.
     */
    suspend fun getTrackLines(
        date: Long,
        half: String,
        key: String
    ): List<Any?> {
        val list = TrackProcessor.groupTracks(getHalfDayCoordinates(date, half), true, true)
        if (list.isNotEmpty() && !DateUtils2.isToday(date)) {
            TrackLineCache.cache.put(key, list)
        }
        return list
    }

    /**
     * With at most 10 distinct entries, entries are grouped greedily around cluster centres within
     * 200 m. Larger sets go to k-means++, with k equal to the number of entries that stayed at
     * least minStaySeconds (180 gives 180000 ms or more).
     */
    suspend fun clusterTracks(logs: List<LocationLogEntity>, date: Long, minStaySeconds: Int): List<ReportItemInfo> {
        val points = logs.distinct()

        if (points.size <= 10) {
            val clusters = ArrayList<Cluster2>()
            // The loop walks logs, not the de-duplicated points, so repeated rows are handled here
            // by the contains check.
            logs.forEachIndexed { _, log ->
                var merged = false
                // The loop does not stop at the first match, so one entry can join every cluster
                // whose centre lies within 200 m.
                for (cluster in clusters) {
                    val center = cluster.centerPoint
                    // The distance is truncated to whole metres before the 200 comparison.
                    if (AppUtils.calculateDistance(log.latitude, log.longitude, center.latitude, center.longitude).toInt() < 200) {
                        val members = cluster.points
                        if (!members.contains(log)) {
                            members.add(log)
                            // The member with the longest stay becomes the cluster's center.
                            val longest = members.maxBy { (it.updateTime - it.createTime) / 1000 }
                            val target = cluster.centerPoint
                            target.address = longest.address
                            target.latitude = longest.latitude
                            target.longitude = longest.longitude
                            target.time = longest.createTime
                            merged = true
                        }
                    }
                }
                // An entry that joined no cluster starts a new one, centred on itself.
                if (!merged) {
                    clusters.add(
                        Cluster2(
                            CenterPoint(
                                log.longitude,
                                log.latitude,
                                log.address,
                                log.createTime
                            )
                        ).also { it.points.add(log) })
                }
            }
            return clusters.toList().map { cluster ->
                val stays = cluster.points.sortedBy { it.createTime }
                val ordered = cluster.points.sortedBy { it.createTime }
                val center = cluster.centerPoint
                val location = center.address
                val locationPoint = LocationPoint(center.latitude, center.longitude)
                // The report spans from the earliest member's createTime to the latest member's
                // updateTime.
                val first = ordered.first()
                val last = ordered.last()
                var dwellSeconds = 0L
                // Each member adds at least one second, e.g. stays of 0 s and 120 s sum to 121 s.
                for (stay in stays) {
                    var seconds = (stay.updateTime - stay.createTime) / 1000
                    if (seconds < 1L) {
                        seconds = 1L
                    }
                    dwellSeconds += seconds
                }

                // The flag value is 1.0 for a total stay of 1800 seconds (30 minutes) or more.
                ReportItemInfo(
                    location,
                    dwellSeconds.formatDuration(),
                    if (dwellSeconds >= 1800L) 1.0f else 0.0f,
                    first.createTime,
                    last.updateTime,
                    locationPoint,
                    dwellSeconds,
                    first.city
                )
            }
        }

        val monitorCount = points.count { it.updateTime - it.createTime >= minStaySeconds * 1000 }
        val clusterer = KMeansPlusPlusClusterer<MapPoint>(monitorCount)
        return withContext(Dispatchers.Default) {
            // ClusterListTask runs the clusterer over the distinct entries and builds the report
            // list.
            ClusterListTask(clusterer, points).largeClusterList()
        }
    }

    /**
     * Extends today's latest entry to timestamp when the image lies within 200 m of it, which
     * lengthens that stay in later dwell sums.
     */
    suspend fun updateTrackTime(timestamp: Long, imgLog: ImageEntity) {
        val log = getLatestLocation() ?: return
        val distance = GeoUtil.distance(
            log.latitude,
            log.longitude,
            LatLng(imgLog.latitude, imgLog.longitude)
        )
        if (distance <= 200.0f) {
            log.updateTime = timestamp
            trackDao.update(log)
        }
    }

    /**
     * Returns 12:00:00.000 of date's day in the default time zone, the boundary between the two
     * halves.
     */
    fun getNoonMillis(date: Long): Long {
        return Calendar.getInstance().run {
            timeInMillis = date
            set(Calendar.HOUR_OF_DAY, 12)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.MILLISECOND, 0)
            return@run timeInMillis
        }
    }




    /** For each day of [dayMillisList], keyed "yyyy-MM-dd": its distance and the paths of its located note images. */
    suspend fun queryDayRecords(dayMillisList: List<Long>) = DailyImageMapLoader(dayMillisList, this).load()
}
