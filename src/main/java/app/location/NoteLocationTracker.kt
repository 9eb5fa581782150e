/*
 * Keeps a draft note that mirrors the newest stored note with positive coordinates, and turns
 * incoming locations into stay records. Each update to onLocationUpdate may refresh the track
 * time, at most once per 30 seconds, and then buffers a pooled point. Once the buffer spans 180
 * seconds, its points are clustered with DBSCAN and each cluster is simplified, smoothed and
 * classified. saveClusters then writes a log row for each kept cluster, plus a note for long,
 * compact stays. checkStayChange separately feeds points at least 50 m from the draft to a lazily
 * built stay detector. noteDraft is shared state: the Room flow writes it, insertNoteFromLocation
 * writes it, and the clustering reads it.
 */
package app.location

import app.location2.TrackMath
import com.jeremyliao.liveeventbus.LiveEventBus

import android.os.SystemClock
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.core2.CoreUtils
import app.entity.ImageEntity
import app.entity.LocationLogEntity
import app.location2.DouglasPeucker
import app.location2.LocationCache
import app.location2.ObjectPoolFactory
import app.location2.PathSmoother
import app.location3.LocationInfo
import app.playservices.AppUtils
import app.report.MediaQueryCallable
import app.report.TransactionTask
import app.textlayout.DateUtils2
import app.trip.data.ImageRepository
import app.trip.data.TrackRepository
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase_Impl
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.apache.commons.math3.ml.clustering.DBSCANClusterer
import app.geo.GeoUtil
import app.location3.addressOf
import kotlin.math.abs

class NoteLocationTracker(
    private val noteRepository: ImageRepository,
    private val locationLogRepository: TrackRepository,
    coroutineScope: LifecycleCoroutineScope
) {

    /**
     * Single mutable entity reused for every inserted note; id and noteId are reset to 0 before
     * each use.
     */
    @JvmField var noteDraft: ImageEntity = ImageEntity()
    init {
        val imageDao = noteRepository.imageDao
        // Selects at most one row, the newest by t_date, with t_note_id >= 0 and both coordinates
        // positive; there are no bind arguments.
        val query = RoomSQLiteQuery.acquire(
            "\n    select * from t_image \n    where t_note_id >= 0 \n    and longitude>0  and latitude>0 order by t_date desc limit 1\n  ",
            0
        )
        // The flow re-runs the query and emits whenever the t_image table changes, for as long as
        // coroutineScope is active.
        val noteFlow = CoroutinesRoom.createFlow(
            imageDao.database as AppDatabase_Impl,
            false,
            arrayOf("t_image"),
            MediaQueryCallable(imageDao, query, 15)
        )
        noteFlow.onEach { noteList ->
            // No note yet (a null row) keeps the previous noteDraft, as LocationUpdateCollector does.
            val currNote = noteList as ImageEntity? ?: return@onEach
            // Copies only position, name, date, addTime and city from the stored note, and sets
            // the fixed fields the same way insertNoteFromLocation does.
            noteDraft.id = 0
            noteDraft.noteId=0
            noteDraft.longitude = currNote.longitude
            noteDraft.latitude = currNote.latitude
            noteDraft.name=currNote.name
            noteDraft.date = currNote.date
            noteDraft.addTime=currNote.addTime
            noteDraft.content=""
            noteDraft.mediaType = 1
            noteDraft.from = 2
            noteDraft.city=currNote.city
            noteDraft.path=""
            noteDraft.uri=""
            noteDraft.url=""
            noteDraft.width=0
            noteDraft.height=0
        }.launchIn(coroutineScope)
    }

    /**
     * Points buffered since the last flush or reset; they come from pointPool and must be returned
     * with recycleAll whenever they are dropped.
     */
    private val pendingPoints = ArrayList<LocationPoint2>()
    /**
     * NONE mode does no locking, so this lazy, like the others here, must first be read from a
     * single thread.
     */
    private val pointPool: Lazy<ObjectPoolFactory> = lazy(LazyThreadSafetyMode.NONE) { ProviderFactory(9)() as ObjectPoolFactory }
    private val stayDetector: Lazy<LocationClusterer> = lazy(LazyThreadSafetyMode.NONE) {
        LocationClusterer(locationLogRepository)
    }
    private val clusterMerger = PathSmoother()
    private val pathSimplifier: Lazy<DouglasPeucker> = lazy(LazyThreadSafetyMode.NONE) { DouglasPeucker() }
    /**
     * Starts at construction, so the first track-time write happens at least 30 s later.
     */
    private var lastSaveTime: Long = SystemClock.elapsedRealtime()
    private val dbscanClusterer: Lazy<DBSCANClusterer<LocationPoint2>> = lazy(LazyThreadSafetyMode.NONE) {
        // The program's geographic clusterer: eps 30 m (LatLngDistanceMeasure), minPts 2.
        ProviderFactory(10)() as DBSCANClusterer<LocationPoint2>
    }

    /**
     * One entity is reused for every log row saveClusters writes.
     */
    private val pointRecord: LocationLogEntity = LocationLogEntity()
    /**
     * Any exception from the time update or the clustering is logged and swallowed, so callers
     * never see it.
     */
    suspend fun onLocationUpdate(location: LocationCell) {
        try {
            val timeStamp = location.location.timeStamp
            val now = SystemClock.elapsedRealtime()
            // 每30秒最多更新一次轨迹时间
            if (now - lastSaveTime >= 30000L) {
                // The throttle uses monotonic elapsed time, while the repository receives the
                // location's own timestamp; for example, updates at 20 s and 35 s after a save
                // write only at 35 s.
                lastSaveTime = now
                locationLogRepository.updateTrackTime(timeStamp, noteDraft)
            }
            clusterRecentPoints(location)
        } catch (e: Exception) {
            LocationCache.writeErrorLog(CoreUtils.stackTraceToString(e))
        }
    }

    private suspend fun clusterRecentPoints(location: LocationCell) {
        with(noteDraft) {
            // A longitude of zero or below means no note position is known yet, so the same-place
            // check is skipped.
            val knownPosition = this.longitude > 0.0
            val locationInfo = location.location
            if (knownPosition) {
                // addTime is stored in seconds, so it is scaled to milliseconds before being
                // compared with the location timestamp.
                val sameDay = DateUtils2.isSameDay(this.addTime * 1000, locationInfo.timeStamp)
                val distanceFromNote = GeoUtil.distance(
                    this.latitude,
                    this.longitude,
                    LatLng(locationInfo.latLong.latitude, locationInfo.latLong.longitude)
                ).toInt()
                // For example, a fix 150 m from the note counts as the same place, as does a fix
                // farther away whose address equals the note's name.
                val sameLocation =
                    distanceFromNote < 200 || this.name == addressOf(locationInfo)
                if (sameLocation && sameDay) {
                    // While the user is still at the last note's place on the same day, the buffer
                    // is emptied, so the 180-second window restarts only after they leave.
                    pointPool.value.recycleAll(pendingPoints)
                    pendingPoints.clear()
                    return
                }
            }
            val point = CoreUtils.buildLocationInfo(location,pointPool.value)
            pendingPoints.add(point)

            // Milliseconds between the oldest buffered point and this update.
            val timeElapsed = locationInfo.timeStamp - pendingPoints.first().timestamp // 计算时间跨度

            // Integer division means 179999 ms gives 179 and keeps buffering, while 180000 ms
            // flushes.
            if (timeElapsed / 1000 >= 180) {
                // The buffer is copied and cleared, so new points start a fresh window.
                val snapshot = pendingPoints.toList()
                pendingPoints.clear()
                val clusterResults = if (snapshot.isNotEmpty()) {
                    snapshot
                        .let { dbscanClusterer.value.cluster(it) }
                        .filter { !it.points.isNullOrEmpty() }
                        .map { cluster ->

                            val total = cluster.points
                                .zipWithNext { a, b ->
                                    val diff = a.timestamp - b.timestamp
                                    // Each gap between consecutive points counts as whole seconds,
                                    // with a minimum of 1; points at 0 ms, 500 ms and 10000 ms
                                    // give 1 + 9 = 10.
                                    maxOf(abs(diff) / 1000, 1L)
                                }
                                .sum()
                            // The tolerance 0.000001 is in the points' own coordinate units.
                            val simplified = pathSimplifier.value.reduce(cluster.points, 0.000001) as List<LocationPoint2>

                            val smoothPath = clusterMerger.smoothPath(simplified)
                            // A null result throws here, and the exception is caught and logged by
                            // onLocationUpdate.
                            val filtered = PathSmoother.simplify(smoothPath)!!
                            val avgAccuracy = filtered.sumOf { it.accuracy.toDouble() } / filtered.size
                            // Altitudes are truncated to Int before averaging, and the average
                            // uses integer division.
                            val altitude = filtered.sumOf { it.altitude.toInt() } / filtered.size
                            val distance = TrackMath.pathLength(filtered).toInt()
                            // The cluster's name is the one most frequent among the filtered
                            // points.
                            val representative = filtered
                                .groupBy { it.name }                    // 按名称分组
                                .maxBy { it.value.size }
                            // The center is computed from all raw cluster points and stamped with
                            // the first point's time.
                            val center = TrackMath.center(cluster.points).apply {
                                timestamp = cluster.points.first().timestamp
                                name = representative.key
                                this.altitude = altitude.toFloat()
                                accuracy = avgAccuracy.toFloat()
                            }
                            Triple(total, distance, center)
                        }.takeIf { it.isNotEmpty() }
                        ?.map { (total, distance, center) ->
                            when {
                                // A path under 100 with more than 160 s of total gaps becomes a
                                // note plus a log row; a path of 100 to 300 becomes a log row
                                // only. For example, 80 with 200 s gives a note, while 80 with 120
                                // s is dropped.
                                distance < 100 && total > 160 -> {
                                    true to center.copy()
                                }

                                distance in 100..300 ->  false to center.copy(
                                )

                                else -> null // 过滤不符合条件的元素
                            }
                        }?.filterNotNullTo(ArrayList())
                } else null
                // Results hold copies of the centers, not snapshot points, so the snapshot can be
                // returned to the pool before saving.
                pointPool.value.recycleAll(snapshot)
                saveClusters(clusterResults, location)
            }
        }
    }


    suspend fun checkStayChange(
        location: LocationCell,
        isEnabled: Boolean,
        isStay: Boolean,
        isStart: Boolean
    ) {
        try {
            // Does nothing when disabled or when the draft has no position.
            if (!(isEnabled && this.noteDraft.longitude != 0.0)) return
            val locationInfo = location.location
            val start = LatLng(locationInfo.latLong.latitude, locationInfo.latLong.longitude)
            val end = LatLng(this.noteDraft.latitude, this.noteDraft.longitude)
            // AMapUtils returns a straight-line distance in meters.
            val distance = AMapUtils.calculateLineDistance(start, end)
            if (distance < 50) return
            stayDetector.value.addLocation(location, isStay, isStart)
        } catch (e: Exception) {
            LocationCache.writeErrorLog(CoreUtils.stackTraceToString(e))
        }
    }

    suspend fun insertNoteFromLocation(location: LocationInfo) {
        // Runs only when auto-marking is on; otherwise the draft is left unchanged.
        if (!UserSession.isAutoMark()) return
        val timeStamp = location.timeStamp
        this.noteDraft.id = 0
        this.noteDraft.noteId=0
        this.noteDraft.longitude = location.latLong.longitude
        this.noteDraft.latitude = location.latLong.latitude
        // Overwriting the draft makes later clustering compare against this new note.
        this.noteDraft.name=addressOf(location)
        this.noteDraft.date = timeStamp
        this.noteDraft.addTime=timeStamp/1000
        this.noteDraft.content=""
        this.noteDraft.mediaType = 1
        this.noteDraft.from = 2
        this.noteDraft.city=location.city
        this.noteDraft.path=""
        this.noteDraft.uri=""
        this.noteDraft.url=""
        this.noteDraft.width=0
        this.noteDraft.height=0
        noteRepository.processImages(AppUtils.singletonListOf(this.noteDraft))
        val event = LiveEventBus.get<Any>("location")
        // Listeners on the "location" channel receive the string "NoteEvent" after the insert.
        event.post("NoteEvent")
    }

    suspend fun saveClusters(
        clusterResults: ArrayList<Pair<Boolean, LocationPoint2>>?,
        location: LocationCell
    ) {
        if (clusterResults == null) return
        for (result in clusterResults) {
            val isNote = result.first
            val position = result.second
            // The caller's LocationInfo is mutated in place, so after the loop it holds the last
            // result's position.
            val locationInfo = location.location
            locationInfo.latLong.longitude = position.longitude
            locationInfo.latLong.latitude = position.latitude
            locationInfo.timeStamp = position.timestamp
            locationInfo.poiName = position.name
            // For note results, the note is inserted before the log row.
            if (isNote) insertNoteFromLocation(locationInfo)

            // id is reset on each pass because the same entity object is written once per result.
            pointRecord.id = 0
            pointRecord.latitude = locationInfo.latLong.latitude
            pointRecord.longitude = locationInfo.latLong.longitude
            pointRecord.address = addressOf(locationInfo)
            pointRecord.city = locationInfo.city
            pointRecord.createTime = position.timestamp
            pointRecord.updateTime = position.timestamp
            val locationLogDao = locationLogRepository.locationLogDao
            // Executes as a transaction and suspends until it finishes, so each row is written
            // before the entity is reused.
            CoroutinesRoom.execute(
                locationLogDao.database as AppDatabase_Impl,
                true,
                TransactionTask(locationLogDao, pointRecord, 0)
            )
        }
    }

}
