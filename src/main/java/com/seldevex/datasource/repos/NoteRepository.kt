/*
 * Wraps the image and location-log DAOs and a lazily created TripNoteDataSource to read, import
 * and update note images and videos for day, month, location and id queries. Most readers
 * post-process each ImageEntity, either blanking its path when noteId is -2 or calling computeUrl
 * then updateUrl, so callers receive display-ready URLs. findNoteInDatetime also groups a day's
 * images into centred clusters and attaches nearby location logs to them. The database singleton
 * must exist before the repository is constructed, because both DAOs are read from it at that
 * point.
 */
package com.seldevex.datasource.repos

import app.geo.GeoUtil
import app.entity.ImageEntity
import app.location.CenterPoint
import app.location.Cluster2
import geo.CoordinateConverter
import app.common.isFile
import app.textlayout.DateUtils2
import com.blankj.utilcode.util.TimeUtils
import util.AppContext
import android.net.Uri
import android.provider.MediaStore
import com.amap.api.maps.model.LatLng
import com.seldevex.android.base.media.AndroidMediaManager
import com.seldevex.android.base.media.Location
import com.seldevex.android.base.media.MediaBean
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.TripNoteDataSource
import com.seldevex.map.core.LocationPoint
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NoteRepository {
    /**
     * Created on first access to tripNoteDataSource, so constructing the repository does not build
     * the data source.
     */
    private val tripNoteDataSourceLazy = lazy { TripNoteDataSource(AppContext.get()) }

    private val tripNoteDataSource get() = tripNoteDataSourceLazy.value

    /**
     * The !! throws NullPointerException at construction if AppDatabase.instance has not been set
     * yet.
     */
    private val locationLogDao = AppDatabase.instance!!.getLocationLogDao()

    private val imageDao = AppDatabase.instance!!.getImageDao()

    /**
     * Rows are kept: every image in the single-day range has its noteId rewritten to -1, and the
     * affected images are returned as they were read before that update.
     */
    suspend fun deleteByDate(date: String): List<ImageEntity> {
        val list = imageDao.getImagesByDateRange(date, date)
        updateImageNoteIds(-1, list)
        return list
    }

    suspend fun updateImageNoteIds(noteId: Int, list: List<ImageEntity>) {
        imageDao.updateImagesNoteIds(list.map { it.id }, noteId)
    }

    suspend fun fetchImagesByLocation(
        longitude: Double,
        latitude: Double
    ): List<ImageEntity> {
        return imageDao.fetchImagesByLocation(longitude, latitude).onEach { image ->
            image.apply {
                val url = computeUrl()
                updateUrl(url)
            }
        }
    }

    /**
     * Items with noteId -2 come back with an empty path and no URL computation; all others get
     * their URL recomputed in place.
     */
    suspend fun fetchNoteList(cursor: Long, reset: Boolean): List<ImageEntity> {
        return tripNoteDataSource.fetchNotes(cursor, reset).map {
            if (it.noteId == -2L) {
                it.path = ""
            } else {
                val url = it.computeUrl()
                it.updateUrl(url)
            }
            it
        }
    }

    /**
     * Results list the database videos first, then media-store videos. Both parts leave out the
     * anchor, matched against the content URI, path or originalUrl.
     */
    suspend fun fetchVideos(imageAnchor: String): List<ImageEntity> {
        // Videos from the device's media store, except the anchor itself
        val manager = tripNoteDataSource.mediaManager
        val list = ArrayList<MediaBean>()
        val projection = arrayOf(
            "_id", "_display_name", "_size", "width", "height", "date_added", "longitude",
            "latitude", "mime_type", "_data"
        )
        // Rows are sorted newest first. A null cursor is skipped by the safe call, leaving only
        // the database videos.
        manager.context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added  DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow("_id")
            val nameColumn = cursor.getColumnIndexOrThrow("_display_name")
            val widthColumn = cursor.getColumnIndexOrThrow("width")
            val heightColumn = cursor.getColumnIndexOrThrow("height")
            val dateColumn = cursor.getColumnIndexOrThrow("date_added")
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                cursor.getString(nameColumn)
                val width = cursor.getInt(widthColumn)
                val height = cursor.getInt(heightColumn)
                val dateAdded = cursor.getLong(dateColumn)
                // The content URI is the collection URI with the row id appended; this string is
                // what gets compared with imageAnchor.
                val uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id.toString())
                if (imageAnchor != uri.toString()) {
                    val location = Location(0.0, 0.0)
                    // MediaStore date_added is in seconds, so it is multiplied by 1000 for the
                    // millisecond field (1700000000 becomes 1700000000000). The location is fixed
                    // at 0,0.
                    list.add(MediaBean(uri.toString(), width, height, dateAdded * 1000, location, dateAdded, 2))
                }
            }
        }
        // When a stored video has no file at its path but has an originalUrl, that URL becomes its
        // localUrl.
        val list2=imageDao.fetchVideos().filter { it.path != imageAnchor && it.originalUrl != imageAnchor }.apply {
            this.forEach { image ->
                if (!image.path.isFile() && image.originalUrl.isNotEmpty()) {
                    image.localUrl = image.originalUrl
                }
            }
        }
        return list2 + list.map {
            ImageEntity(
                url = it.path,
                originalUrl = "",
                localUrl = it.uri,
            )
        }
    }

    /**
     * Uses the same noteId -2 rule as fetchNoteList, applied to the images with the given ids.
     */
    suspend fun findNoteByImageIds(ids: List<Int>): List<ImageEntity> {
        return imageDao.findImageByIds(ids).map {
            if (it.noteId == -2L) {
                it.path = ""
            } else {
                val url = it.computeUrl()
                it.updateUrl(url)
            }
            it
        }
    }

    /**
     * Returns the day's images alongside one cluster per distinct day value, with location logs
     * from that day attached to the clusters.
     */
    suspend fun findNoteInDatetime(dateTime: Long): Pair<List<ImageEntity>, List<Cluster2>> {
        val millis2String = TimeUtils.millis2String(dateTime, "yyyy-MM-dd")
        val today = DateUtils2.startOfDay(dateTime)
        val start = DateUtils2.endOfDay(dateTime)
        val notes = locationLogDao.findLogsBetween(start, today)
        val images = imageDao.findImagesByDay(millis2String).map {
            if (it.noteId == -2L) {
                it.path = ""
            } else {
                val url = it.computeUrl()
                it.updateUrl(url)
            }
            it
        }
        // groupBy never yields an empty group, so points.size is never zero. The centre is the
        // plain mean of the converted coordinates: (30,120) and (32,122) give (31,121). The day
        // key is stored as the address, and time is left at 0.
        val groups = images.groupBy { it.day }.map { entry ->
            // Center of the day's images
            val points = entry.value.map { CoordinateConverter.convert(it.latitude, it.longitude) }
            val center = LocationPoint(
                points.sumOf { it.latitude } / points.size,
                points.sumOf { it.longitude } / points.size
            )
            return@map Cluster2(
                CenterPoint(
                    longitude = center.longitude, latitude = center.latitude, time = 0, address = entry.key
                )
            )
        }
        // A log is attached to every cluster whose centre lies within 200 distance units. One log
        // can therefore join several clusters, but the contains check adds it to a given cluster
        // only once.
        for (note in notes) {
            for (loc in groups) {
                if (GeoUtil.distance(
                        note.latitude,
                        note.longitude,
                        LatLng(loc.centerPoint.latitude, loc.centerPoint.longitude)
                    ).toInt() < 200
                ) {
                    if (!loc.points.contains(note)) {
                        loc.points.add(note)
                    }
                }
            }
        }
        return images to groups
    }

    /**
     * Maps each year-month string stored within the year to the list of day numbers 1 through the
     * last day of that month. A non-numeric year throws NumberFormatException at toInt.
     */
    suspend fun getAllYearMonth(year: String): Map<String, List<Int>> {
        // The bounds run from 1 January 00:00:00.000 to 31 December 23:59:59.999 in the device's
        // default time zone.
        val yearStart = Calendar.getInstance().apply {
            set(Calendar.YEAR, year.toInt())
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val yearEnd = Calendar.getInstance().apply {
            set(Calendar.YEAR, year.toInt())
            set(Calendar.MONTH, Calendar.DECEMBER)
            set(Calendar.DAY_OF_MONTH, 31)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis
        return imageDao.getAllYearMonth(yearStart, yearEnd).associateWith {
            val timeInMillis = TimeUtils.string2Millis(it, DateUtils2.FORMAT_YM)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeInMillis
            // getActualMaximum handles month length and leap years, so a February 2024 key yields
            // 1..29 and a February 2023 key yields 1..28.
            val lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val days = mutableListOf<Int>()
            for (i in 1..lastDayOfMonth) {
                days.add(i)
            }
            days
        }
    }

    suspend fun getFootprintImages(time: Long): List<ImageEntity> {
        val day = TimeUtils.millis2String(time, "yyyy-MM-dd")
        val idsDistinct =
            imageDao.getFootprintImages(day).filter { isRemoteUrl(it.originalUrl) || it.path.isFile() }.onEach {
                val url = it.computeUrl()
                it.updateUrl(url)
            }
        return idsDistinct
    }

    suspend fun getImages(time: Long): List<ImageEntity> {
        val day = TimeUtils.millis2String(time, "yyyy-MM-dd")
        // Unlike getFootprintImages, every image is returned. Those with neither a remote URL nor
        // a local file keep their stored URL.
        val list = imageDao.getImages(day).onEach {
            if (isRemoteUrl(it.originalUrl) || it.path.isFile()) {
                val url = it.computeUrl()
                it.updateUrl(url)
            }
        }
        return list
    }

    suspend fun getNoteByDate(time: Long): List<ImageEntity> {
        val day = TimeUtils.millis2String(time, "yyyy-MM-dd")
        return imageDao.getImagesByDateRange(day, day)
            .map {
                if (it.noteId == -2L) {
                    it.path = ""
                } else {
                    val url = it.computeUrl()
                    it.updateUrl(url)
                }
                it
            }
    }

    suspend fun hasData(): Boolean {
        return imageDao.getCount() > 0
    }

    suspend fun hasImportData(): Boolean {
        return imageDao.getCountImport() > 0
    }

    /**
     * Resumes the import from the addTime of the newest imported image. If there is none, or its
     * addTime is not positive, the cursor is 0 and the import starts from the beginning.
     */
    suspend fun importLocalMedia() = run {
        // Continue the import after the newest imported image
        val image = imageDao.getLatestImportedImage()
        val addTime = image?.addTime
        val cursor = if (addTime != null && addTime > 0) addTime else 0L
        tripNoteDataSource.importMediaSince(cursor)
    }

    suspend fun saveImages(images: List<ImageEntity>) {
        withContext(Dispatchers.IO) {
            imageDao.insertImages(images)
        }
    }

    /**
     * 获取所有
     */
    suspend fun fetchAll(): List<ImageEntity> {
        return withContext(Dispatchers.IO) {
            imageDao.fetchAll()
        }
    }

    /**
     * Returns null when the data source provides no image DAO.
     */
    suspend fun getImageEntityByFrom(from: Int): ImageEntity? {
        return withContext(Dispatchers.IO) {
            tripNoteDataSource.getImageDao()?.getImageEntityByFrom(from)
        }
    }

    suspend fun updateImages(images: List<ImageEntity>) {
        withContext(Dispatchers.IO) {
            imageDao.updateImagesValue(images)
        }
    }

    /**
     * Writes only latitude, longitude, remark and day for the row with this id. A null remark is
     * stored as an empty string.
     */
    suspend fun updateImages(imageUpdate: ImageEntity) {
        withContext(Dispatchers.IO) {
            with(imageUpdate) {
                imageDao.updateImageValue(
                    latitude,
                    longitude,
                    remark.orEmpty(),
                    day,
                    id
                )
            }
        }
    }


    suspend fun updateImages(originalUrl: String, realUrl: String) {
        withContext(Dispatchers.IO) {
            imageDao.updateImageValue(originalUrl, realUrl)
        }
    }


    suspend fun updateImages2(originalUrl: String, realUrl: String) {
        withContext(Dispatchers.IO) {
            imageDao.updateImageValue2(originalUrl, realUrl)
        }
    }

}
