/*
 * Reads and writes the image and video rows of t_image through hand-built Room queries, and merges
 * them with device videos from MediaStore and with location logs. Each query method acquires a
 * RoomSQLiteQuery, binds its arguments in placeholder order and runs it through
 * CoroutinesRoom.execute with a fresh cancellation signal and a MediaQueryCallable over imageDao.
 * It then casts the untyped result to the expected list or value. Most image-returning methods
 * then rewrite each row's path with resolvePath, and some give rows with note id -2 an empty path.
 * The DAOs are taken from the shared AppDatabase instance when the repository is built, and list
 * writes run inside Room transactions.
 */
package app.trip.data

import android.net.Uri
import android.provider.MediaStore
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.textlayout.formatTime
import app.common.isFile
import app.common.toMillis as strToDate
import app.entity.ImageEntity
import app.geo.GeoUtil
import app.location.CenterPoint
import app.location.Cluster2
import app.location2.LocationCache
import app.report.MediaQueryCallable
import app.textlayout.endOfDay
import app.textlayout.isoYearMonth
import app.textlayout.startOfDay
import com.amap.api.maps.model.LatLng
import com.seldevex.android.base.media.Location
import com.seldevex.android.base.media.MediaBean
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.AppDatabase_Impl
import com.seldevex.datasource.local.TripNoteDataSource
import com.seldevex.map.core.LocationPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.get
import java.util.Calendar

class ImageRepository() {

    /**
     * Koin resolves this on first access, and the same instance is reused after that. The JVM
     * getter is renamed so it does not clash with the explicit getSource below.
     */
    @get:JvmName("sourceByLazy")
    val source by lazy { get<TripNoteDataSource>(TripNoteDataSource::class.java) }

    /**
     * Both DAOs are read from AppDatabase.instance when the repository is constructed. If the
     * instance is still null, the !! throws NullPointerException, so the database must exist
     * before an ImageRepository is created.
     */
    val imageDao = AppDatabase.instance?.getImageDao()!!
    val locationLogDao = AppDatabase.instance?.getLocationLogDao()!!

    fun getSource(): TripNoteDataSource {
        return source
    }

    /**
     * 根据当前图片的 name 搜索相同 name 的图片
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadImagesNearLocation(longitude: Double, latitude: Double): List<ImageEntity> {
        // The subquery finds the t_name of the row at exactly this coordinate pair. The outer
        // query returns every row with that name that belongs to a note (t_note_id >= 0) and has
        // positive coordinates, newest first. If no row has these coordinates, the subquery yields
        // NULL, the comparison matches nothing and the result is empty.
        val query = RoomSQLiteQuery.acquire(
            "select * from t_image where t_note_id>=0 and latitude>0 and longitude>0 and t_name=(select t_name from t_image where longitude=? and latitude=?)order by t_date desc",
            2
        )
        // Bind index 1 is the longitude placeholder and index 2 is the latitude one, matching
        // their order in the SQL text.
        query.bindDouble(1, longitude)
        query.bindDouble(2, latitude)
        val signal = androidx.room.util.createCancellationSignal()
        // The second argument runs this read outside a transaction. The result arrives untyped and
        // is cast to the row list.
        val data = CoroutinesRoom.execute(
            imageDao.db as AppDatabase_Impl,
            false,
            signal,
            MediaQueryCallable(imageDao, query, 14)
        ) as List<ImageEntity>
        // Rows are changed in place, so the returned list carries resolved paths instead of the
        // stored ones.
        data.forEach { item ->
            item.path = item.resolvePath()
        }
        return data
    }

    /**
     * 加载视频
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadMediaStoreVideos(path: String): List<ImageEntity> {
        // Two sources are combined: device videos from MediaStore and video rows already stored in
        // t_image. The video named by path is left out of both.
        val mediaManager = getSource().mediaManager
        val mediaResources: MutableList<MediaBean> = mutableListOf()
        val projection =
            arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DATA,
            )

        // Sorts newest first by the MediaStore add time.
        val sortOrder =
            MediaStore.Video.Media.DATE_ADDED + "  DESC"
        // use closes the cursor. If the resolver returns a null cursor, the scan is skipped and
        // the MediaStore list stays empty.
        mediaManager.context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val widthCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)
            val heightCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)
            val addDateCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val width = cursor.getInt(widthCol)
                val height = cursor.getInt(heightCol)
                // DATE_ADDED is in seconds. time stores addDate * 1000 as milliseconds, while
                // addTime keeps the raw seconds; for example, 1700000000 becomes 1700000000000.
                val addDate = cursor.getLong(addDateCol)
                // Builds the content uri from the row id; for example, id 42 gives
                // EXTERNAL_CONTENT_URI followed by /42. This string is compared with path and also
                // stored as the uri.
                val cn =
                    Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id.toString())
                if (path != cn.toString()) {
                    mediaResources.add(
                        MediaBean(
                            uri = cn.toString(),
                            width = width,
                            height = height,
                            time = addDate * 1000,
                            location = Location(0.0, 0.0),
                            addTime = addDate,
                            mediaType = 2,
                        )
                    )
                }
            }
        }
        val mediaResourcesVideos = mediaResources

        // Selects stored videos: rows with media_type 2 that belong to a note and have both url
        // columns non-empty, newest first.
        val query = RoomSQLiteQuery.acquire(
            "select * from t_image where t_note_id >= 0 and t_image_original_url!='' and t_image_url!='' and media_type == 2 order by t_date desc",
            0
        )
        val signal = androidx.room.util.createCancellationSignal()
        val videos = CoroutinesRoom.execute(
            imageDao.db as AppDatabase_Impl,
            true,
            signal,
            MediaQueryCallable(imageDao, query, 9)
        ) as List<ImageEntity>

        // Drops the stored row the caller passed in, whether path matches its local path or its
        // remote url.
        val data2 =
            videos
                .filter {
                    it.path != path && it.url != path
                }
                .onEach {
                    // When the local file is gone, the row uses its remote url as uri, but only if
                    // that url is non-empty. Otherwise uri stays as loaded.
                    if (!it.path.isFile()) {
                        val url = it.url
                        if (url.isNotEmpty()) {
                            it.uri = url
                        }
                    }
                }

        // Each MediaStore video becomes a bare entity with an empty url. Stored rows come first in
        // the result and these follow, so the combined list is ordered by time only within each
        // part.
        val list = mediaResourcesVideos.map {
            ImageEntity(
                path = it.path,
                url = "",
                uri = it.uri,
            )
        }
        return data2 + list
    }

    /**
     * 根据 id 获取图片
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getImagesByIds(ids: List<Int>): List<ImageEntity> {
        // Builds "IN (?,?,...)" with one placeholder per id, so the bind count equals ids.size.
        // For example, ids [4, 9] give "IN (?,?)", with 4 bound at index 1 and 9 at index 2.
        val builder = androidx.room.util.newStringBuilder()
        builder.append("select * from t_image where id IN (")
        val size = ids.size
        androidx.room.util.appendPlaceholders(builder, size)
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
        var index = 1
        for (id in ids) {
            query.bindLong(index, id.toLong())
            index++
        }
        val signal = androidx.room.util.createCancellationSignal()
        val images = CoroutinesRoom.execute(
            imageDao.db as AppDatabase_Impl,
            true,
            signal,
            MediaQueryCallable(imageDao, query, 7)
        ) as List<ImageEntity>
        // Rows with note id -2 get an empty path and all other rows get a resolved one. The query
        // has no ORDER BY, so the result order is whatever SQLite returns, not the order of ids.
        return images.map { item ->
            if (item.noteId == -2L) {
                item.path = ""
            } else {
                item.path = item.resolvePath()
            }
            item
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadDayClusters(date: Long): Pair<List<ImageEntity>, MutableList<Cluster2>> {
        // Formats date as the local yyyy-MM-dd day string; the !! at the bind below throws if
        // formatting yields null.
        val day = date.formatTime("yyyy-MM-dd")

        // The location logs are selected by the millisecond bounds of the same day.
        val endTime = date.endOfDay()
        val startOfDayTimestamp: Long = date.startOfDay()

        val logs = locationLogDao.queryLocationLogs(startOfDayTimestamp, endTime)

        // Images are matched by their local calendar-day string, not by a time range. The result
        // is capped at the 100 newest, and rows with note id -1 are left out.
        val query = RoomSQLiteQuery.acquire(
            "select * from t_image where strftime('%Y-%m-%d',t_date/1000, 'unixepoch', 'localtime') =? and t_note_id != -1 order by t_date desc limit 100",
            1
        )
        query.bindString(1, day!!)
        val signal = androidx.room.util.createCancellationSignal()
        val images = CoroutinesRoom.execute(
            imageDao.db as AppDatabase_Impl,
            true,
            signal,
            MediaQueryCallable(imageDao, query, 10)
        ) as List<ImageEntity>

        val data = images.map { item ->
            if (item.noteId == -2L) {
                item.path = ""
            } else {
                item.path = item.resolvePath()
            }
            item
        }

        // 按 name 字段将图片分组，以各组坐标的平均值作为中心点
        val mData = data.groupBy { it.name }.map { (name, group) ->
            val points = group.map {
                // Each image's coordinates go through LocationCache first, so the center averages
                // the points it returns, not the raw columns.
                LocationCache.getLocationPoint(it.latitude, it.longitude)
            }
            var latitudeSum = 0.0
            var longitudeSum = 0.0
            for (point in points) {
                latitudeSum += point.latitude
            }
            for (point in points) {
                longitudeSum += point.longitude
            }
            // groupBy never makes an empty group, so points.size is never zero here. For example,
            // latitudes 30.0 and 30.2 with longitudes 120.0 and 120.4 give the center (30.1,
            // 120.2). CenterPoint takes longitude before latitude.
            val center = LocationPoint(latitudeSum / points.size, longitudeSum / points.size)
            Cluster2(
                CenterPoint(
                    center.longitude,
                    center.latitude,
                    name
                )
            )
        }.toMutableList()

        // 将距离中心点 200 米以内的位置记录分配到对应的分组
        for (item in logs) {
            for (cluster in mData) {
                val distance = GeoUtil.distance(
                    item.latitude, item.longitude,
                    LatLng(
                        cluster.centerPoint.latitude,
                        cluster.centerPoint.longitude
                    )
                )
                // The distance is cut to a whole number before the check, so 199.9 counts as 199
                // and the log is kept. The inner loop does not stop at the first match, so one log
                // can join every cluster in range. contains only stops a log from being added
                // twice to the same cluster.
                if (distance.toInt() < 200 && !cluster.points.contains(item)) {
                    cluster.points.add(item)
                }
            }
        }
        // Returns the day's images, with their paths rewritten, together with the clusters built
        // from them.
        return Pair(data, mData)
    }

    /**
     * 获取当前年份下有图片的所有月份和日期
     * Map<YYYY-MM,List<DD>>
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getMonthsOfYear(year: String): Map<String, List<Int>> {
        // 当年第一天 00:00:00.000
        val startCalendar = Calendar.getInstance()
        // Every field is set down to the millisecond because Calendar.getInstance starts from the
        // current time, and any unset field would carry into the bound.
        startCalendar.set(Calendar.YEAR, year.toInt())
        startCalendar.set(Calendar.MONTH, 0)
        startCalendar.set(Calendar.DAY_OF_MONTH, 1)
        startCalendar.set(Calendar.HOUR_OF_DAY, 0)
        startCalendar.set(Calendar.MINUTE, 0)
        startCalendar.set(Calendar.SECOND, 0)
        startCalendar.set(Calendar.MILLISECOND, 0)
        val start: Long = startCalendar.timeInMillis
        // 当年最后一天 23:59:59.999
        val endCalendar = Calendar.getInstance()
        // The end bound is December 31 at 23:59:59.999 of the same year. Both bounds are inclusive
        // in the SQL below.
        endCalendar.set(Calendar.YEAR, year.toInt())
        endCalendar.set(Calendar.MONTH, 11)
        endCalendar.set(Calendar.DAY_OF_MONTH, 31)
        endCalendar.set(Calendar.HOUR_OF_DAY, 23)
        endCalendar.set(Calendar.MINUTE, 59)
        endCalendar.set(Calendar.SECOND, 59)
        endCalendar.set(Calendar.MILLISECOND, 999)
        val end: Long = endCalendar.timeInMillis
        // Groups the year's rows, except those with note id -1, into distinct local-time 'YYYY-MM'
        // strings, newest month first.
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT strftime('%Y-%m',t_date/1000, 'unixepoch', 'localtime') AS date\n        FROM t_image\n        where t_date >=? and t_date <=? and t_note_id != -1\n        GROUP BY date\n        ORDER BY date DESC\n        ",
            2
        )
        query.bindLong(1, start)
        query.bindLong(2, end)
        val signal = androidx.room.util.createCancellationSignal()
        val months = CoroutinesRoom.execute(
            imageDao.db as AppDatabase_Impl,
            false,
            signal,
            MediaQueryCallable(imageDao, query, 18)
        ) as List<String>
        // Each month key maps to every day number from 1 to that month's last day; for example, a
        // 30-day month maps to 1..30. associate keeps the query's month order.
        return months.associate { item ->
            val time = item.strToDate(isoYearMonth)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            // 获取当月最后一天
            val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val dates = (1..lastDay).map { it }
            item to dates
        }
    }


    /**
     * 加载某一天的图片
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadImagesOfDay(date: Long): List<ImageEntity> {
        // Shadows the Long parameter with its yyyy-MM-dd string; the !! throws if formatting
        // yields null.
        val date = date.formatTime("yyyy-MM-dd")!!
        // Both bounds are the same day, so this selects rows whose local date equals it. Rows must
        // also belong to a note and have both url columns non-empty.
        val query = RoomSQLiteQuery.acquire(
            "select * from t_image where date(t_date/1000, 'unixepoch', 'localtime') >=? and date(t_date/1000, 'unixepoch', 'localtime') <=? and t_note_id >= 0 and t_image_original_url!='' and t_image_url!='' order by t_date desc",
            2
        )
        query.bindString(1, date)
        query.bindString(2, date)
        val signal = androidx.room.util.createCancellationSignal()
        val images = CoroutinesRoom.execute(
            imageDao.db as AppDatabase_Impl,
            true,
            signal,
            MediaQueryCallable(imageDao, query, 8)
        ) as List<ImageEntity>
        return images.filter {
            it.url.startsWith("http://") || it.url.startsWith("https://") || it.path.isFile()
        }.onEach { item ->
            item.path = item.resolvePath()
        }
    }

    /**
     * 加载某一天的所有图片
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadAllImagesOfDay(date: Long): List<ImageEntity> {
        // Selects the day the same way as loadImagesOfDay but without the url filters. It takes
        // every row except note id -1 and applies the -2 empty-path rule.
        val date = date.formatTime("yyyy-MM-dd")!!
        val query = RoomSQLiteQuery.acquire(
            "\n        select * from t_image\n        where date(t_date/1000, 'unixepoch', 'localtime') >=? and date(t_date/1000, 'unixepoch', 'localtime') <=? and t_note_id != -1\n        ORDER BY t_date DESC\n        ",
            2
        )
        query.bindString(1, date)
        query.bindString(2, date)
        val signal = androidx.room.util.createCancellationSignal()
        val images = CoroutinesRoom.execute(
            imageDao.db as AppDatabase_Impl,
            true,
            signal,
            MediaQueryCallable(imageDao, query, 0)
        ) as List<ImageEntity>
        return images.map { item ->
            if (item.noteId == -2L) {
                item.path = ""
            } else {
                item.path = item.resolvePath()
            }
            item
        }
    }

    /**
     * 是否非空
     */
    suspend fun hasAnyNote(): Boolean {
        // Counts rows attached to a note. Note ids -1 and -2 are below 0, so those rows are not
        // counted.
        val query = RoomSQLiteQuery.acquire("select count(1) from t_image where t_note_id >= 0", 0)
        val signal = androidx.room.util.createCancellationSignal()
        val count = CoroutinesRoom.execute(
            imageDao.db as AppDatabase_Impl,
            false,
            signal,
            MediaQueryCallable(imageDao, query, 12)
        ) as Number
        // The count comes back as an untyped Number, so it is converted to Int before the
        // comparison.
        return count.toInt() > 0
    }

    /**
     * 是否有 from_type 为 1 的图片
     */
    suspend fun hasFromTypeImages(): Boolean {
        // Unlike hasAnyNote, this count ignores the note id entirely.
        val query = RoomSQLiteQuery.acquire("select count(1) from t_image where from_type==1", 0)
        val signal = androidx.room.util.createCancellationSignal()
        val count = CoroutinesRoom.execute(
            imageDao.db as AppDatabase_Impl,
            false,
            signal,
            MediaQueryCallable(imageDao, query, 13)
        ) as Number
        return count.toInt() > 0
    }

    /**
     * 以最近一张 from_type 为 1 的图片的时间为起点加载数据
     */
    suspend fun loadLatestTripTime(): List<ImageEntity> {
        // Reads only the newest row with from_type 1, and only its addTime is used.
        val query = RoomSQLiteQuery.acquire(
            "select * from t_image where from_type=1 order by t_date desc limit 1",
            0
        )
        val signal = androidx.room.util.createCancellationSignal()
        val latest = CoroutinesRoom.execute(
            imageDao.db as AppDatabase_Impl,
            true,
            signal,
            MediaQueryCallable(imageDao, query, 5)
        ) as ImageEntity?
        val addTime = latest?.addTime?.takeIf { it > 0L } ?: 0L
        // addTime is 0 when there is no such row or its addTime is not positive, and
        // groupMediaByDay then receives 0.
        return source.groupMediaByDay(addTime)
    }


    /**
     * 在 IO 线程处理图片
     */
    suspend fun processImages(images: List<ImageEntity>) {
        // Runs the write on the IO dispatcher, and the caller stays suspended until the insert has
        // finished.
        withContext(Dispatchers.IO) {
            images.replaceTripTips()
        }
    }

    /** Writes the images to t_image in one transaction, replacing rows with the same id. */
    private suspend fun List<ImageEntity>.replaceTripTips() {
        val images = this
        val dao = imageDao
        CoroutinesRoom.execute(dao.database, true, java.util.concurrent.Callable {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls back the whole batch, so a partial list is never written.
            dao.database.beginTransaction()
            try {
                dao.upsertDao.insert(images)
                dao.database.setTransactionSuccessful()
            } finally {
                dao.database.endTransaction()
            }
        })
    }

    /** Records [url], where the image first found at [uri] was uploaded to (t_url of the row whose original url is [uri]). */
    suspend fun updateImagePath(uri: String, url: String) {
        // Runs the update as a Room task inside a transaction. The task receives url before uri.
        CoroutinesRoom.execute(imageDao.database, true, app.report.StatementUpdateTask(imageDao, url, uri, 0))
    }

    /** Sets t_note_id to [noteId] on the images of [list] (noteId -1 detaches them from their note). */
    suspend fun updateImageNoteIds(noteId: Int, list: List<ImageEntity>) {
        // Only the row ids are passed, copied into a new ArrayList. This call does not change the
        // in-memory entities, so their noteId keeps its old value.
        CoroutinesRoom.execute(imageDao.database, true, app.report.NoteIdUpdateTask(imageDao, ArrayList(list.map { it.id }), noteId))
    }

    /** Stores [items] (image rows) in one transaction. */
    suspend fun insertList(items: List<Any?>) = kotlinx.coroutines.coroutineScope { InsertListTask(this, this@ImageRepository, items).run() }
}
