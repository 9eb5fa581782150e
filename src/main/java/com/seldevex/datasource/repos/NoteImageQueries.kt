package com.seldevex.datasource.repos

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.backup.TripSqlStatements
import app.entity.ImageEntity
import app.entity.LocationLogEntity
import app.report.ImageDao
import app.report.ListInsertTask
import app.report.LocationLogDaoImpl
import app.report.MediaQueryCallable
import app.report.NoteIdUpdateTask
import app.report.StatementUpdateTask
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.datasource.local.TripNoteDataSource

/*
 * The image (t_image) and note queries NoteRepository calls, written from that caller in the form of the generated
 * DAO code (RoomSQLiteQuery with bound parameters, MediaQueryCallable, CoroutinesRoom.execute), with the SQL
 * of ImageRepository's matching queries. NoteRepository was written for an older image model; the names it
 * uses for the row's fields are given below on the current ImageEntity (same t_image columns).
 */

/** t_url: where the image was uploaded (ImageEntity.url); NoteRepository's "original url". */
internal var ImageEntity.originalUrl: String
    get() = url
    set(value) { url = value }

/** t_image_original_url: the image's content uri (ImageEntity.uri); NoteRepository's "local url". */
internal var ImageEntity.localUrl: String
    get() = uri
    set(value) { uri = value }

/** t_name: the place name the images of a stay are grouped by (ImageEntity.name). */
internal val ImageEntity.day: String get() = name

/** city: the remark column of the older model (ImageEntity.city). */
internal val ImageEntity.remark: String? get() = city

/** The path to show: a readable local path or uri, else the remote url (ImageEntity.resolvePath). */
internal fun ImageEntity.computeUrl(): String = resolvePath()

/** Keeps [url] as the path shown (t_image_url, ImageEntity.path). */
internal fun ImageEntity.updateUrl(url: String) {
    path = url
}

/** A media-store or database video row in the older model's terms: shown path, upload url, content uri. */
internal fun ImageEntity(url: String, originalUrl: String, localUrl: String): ImageEntity =
    ImageEntity(path = url, url = originalUrl, uri = localUrl)

/** True for an http(s) address, as ImageRepository tells an uploaded image's url. */
internal fun isRemoteUrl(url: String): Boolean = url.startsWith("http://") || url.startsWith("https://")

/** The image DAO of the data source's database, null before the database is built. */
internal fun TripNoteDataSource.getImageDao(): ImageDao? = AppDatabase.instance?.getImageDao()

/** Imports the device's photos and videos added since [cursor] (date_added, seconds; 0 for all). */
internal suspend fun TripNoteDataSource.importMediaSince(cursor: Long): List<ImageEntity> = groupMediaByDay(cursor)

/**
 * One page (20) of notes, newest first: the images of t_image that belong to a note (t_note_id >= 0) taken
 * before [cursor] (t_date, ms), or the newest ones when [reset] is set.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun TripNoteDataSource.fetchNotes(cursor: Long, reset: Boolean): List<ImageEntity> {
    val dao = getImageDao() ?: return emptyList()
    val query = RoomSQLiteQuery.acquire(
        "select * from t_image where t_note_id >= 0 and t_date < ? order by t_date desc limit 20", 1
    )
    query.bindLong(1, if (reset || cursor <= 0L) Long.MAX_VALUE else cursor)
    return CoroutinesRoom.execute(dao.database, true, androidx.room.util.createCancellationSignal(), MediaQueryCallable(dao, query, 1)) as List<ImageEntity>
}

/** The location logs recorded between [start] and [end] (both inclusive, either order), oldest first. */
internal suspend fun LocationLogDaoImpl.findLogsBetween(end: Long, start: Long): List<LocationLogEntity> =
    queryLocationLogs(minOf(start, end), maxOf(start, end))

@Suppress("UNCHECKED_CAST")
private suspend fun ImageDao.images(sql: String, type: Int, vararg args: Any): List<ImageEntity> {
    val query = RoomSQLiteQuery.acquire(sql, args.size)
    args.forEachIndexed { i, arg ->
        when (arg) {
            is String -> query.bindString(i + 1, arg)
            is Double -> query.bindDouble(i + 1, arg)
            is Number -> query.bindLong(i + 1, arg.toLong())
        }
    }
    return CoroutinesRoom.execute(database, type != 4, androidx.room.util.createCancellationSignal(), MediaQueryCallable(this, query, type)) as List<ImageEntity>
}

private suspend fun ImageDao.count(sql: String): Int {
    val query = RoomSQLiteQuery.acquire(sql, 0)
    return (CoroutinesRoom.execute(database, false, androidx.room.util.createCancellationSignal(), MediaQueryCallable(this, query, 11)) as Number).toInt()
}

/** The images of the days [from]..[to] (yyyy-MM-dd, local time) not taken off their note (t_note_id != -1), newest first. */
internal suspend fun ImageDao.getImagesByDateRange(from: String, to: String): List<ImageEntity> = images(
    "select * from t_image where date(t_date/1000, 'unixepoch', 'localtime') >=? and date(t_date/1000, 'unixepoch', 'localtime') <=? and t_note_id != -1 ORDER BY t_date DESC",
    0, from, to
)

/** Sets t_note_id to [noteId] on the images whose id is in [ids]. */
internal suspend fun ImageDao.updateImagesNoteIds(ids: List<Int>, noteId: Int) {
    CoroutinesRoom.execute(database, true, NoteIdUpdateTask(this, ArrayList(ids), noteId))
}

/** The images with the same place name (t_name) as the image stored at exactly [longitude], [latitude]. */
internal suspend fun ImageDao.fetchImagesByLocation(longitude: Double, latitude: Double): List<ImageEntity> = images(
    "select * from t_image where t_note_id>=0 and latitude>0 and longitude>0 and t_name=(select t_name from t_image where longitude=? and latitude=?)order by t_date desc",
    14, longitude, latitude
)

/** The stored videos (media_type 2) of notes, newest first. */
internal suspend fun ImageDao.fetchVideos(): List<ImageEntity> = images(
    "select * from t_image where t_note_id >= 0 and t_image_original_url!='' and t_image_url!='' and media_type == 2 order by t_date desc",
    9
)

/** The images whose id is in [ids]. */
internal suspend fun ImageDao.findImageByIds(ids: List<Int>): List<ImageEntity> = images(
    "select * from t_image where id IN (" + ids.joinToString(",") { "?" } + ")",
    7, *ids.toTypedArray()
)

/** The newest 100 images of [day] (yyyy-MM-dd, local time) not taken off their note. */
internal suspend fun ImageDao.findImagesByDay(day: String): List<ImageEntity> = images(
    "select * from t_image where strftime('%Y-%m-%d',t_date/1000, 'unixepoch', 'localtime') =? and t_note_id != -1 order by t_date desc limit 100",
    10, day
)

/** The months (yyyy-MM, local time) between [start] and [end] (t_date, ms) that have images, newest first. */
@Suppress("UNCHECKED_CAST")
internal suspend fun ImageDao.getAllYearMonth(start: Long, end: Long): List<String> {
    val query = RoomSQLiteQuery.acquire(
        "SELECT strftime('%Y-%m',t_date/1000, 'unixepoch', 'localtime') AS date FROM t_image where t_date >=? and t_date <=? and t_note_id != -1 GROUP BY date ORDER BY date DESC",
        2
    )
    query.bindLong(1, start)
    query.bindLong(2, end)
    return CoroutinesRoom.execute(database, false, androidx.room.util.createCancellationSignal(), MediaQueryCallable(this, query, 18)) as List<String>
}

/** The note images of [day] (yyyy-MM-dd, local time) that have a path and a content uri, newest first. */
internal suspend fun ImageDao.getFootprintImages(day: String): List<ImageEntity> = images(
    "select * from t_image where date(t_date/1000, 'unixepoch', 'localtime') >=? and date(t_date/1000, 'unixepoch', 'localtime') <=? and t_note_id >= 0 and t_image_original_url!='' and t_image_url!='' order by t_date desc",
    8, day, day
)

/** The note images of [day] (yyyy-MM-dd, local time), newest first. */
internal suspend fun ImageDao.getImages(day: String): List<ImageEntity> = images(
    "select * from t_image where date(t_date/1000, 'unixepoch', 'localtime') =? and t_note_id >= 0 order by t_date desc",
    3, day
)

/** How many images belong to notes. */
internal suspend fun ImageDao.getCount(): Int = count("select count(1) from t_image where t_note_id >= 0")

/** How many images were imported from the device (from_type 1). */
internal suspend fun ImageDao.getCountImport(): Int = count("select count(1) from t_image where from_type==1")

/** The newest image imported from the device (from_type 1), or null. */
internal suspend fun ImageDao.getLatestImportedImage(): ImageEntity? =
    images("select * from t_image where from_type=1 order by t_date desc limit 1", 2).firstOrNull()

/** The newest image of the source [from] (from_type), or null. */
internal suspend fun ImageDao.getImageEntityByFrom(from: Int): ImageEntity? =
    images("select * from t_image where from_type=? order by t_date desc limit 1", 2, from).firstOrNull()

/** Every image. */
internal suspend fun ImageDao.fetchAll(): List<ImageEntity> = images("select * from t_image", 4)

/** Inserts [images] (INSERT OR ABORT) in one transaction. */
internal suspend fun ImageDao.insertImages(images: List<ImageEntity>) {
    CoroutinesRoom.execute(database, true, ListInsertTask(this, images, 0))
}

/** Writes [images] back, replacing the rows with the same id, in one transaction. */
internal suspend fun ImageDao.updateImagesValue(images: List<ImageEntity>) {
    CoroutinesRoom.execute(database, true, ListInsertTask(this, images, 1))
}

/** Sets the place of image [id]: its coordinates, [city] and place name [name]. */
internal suspend fun ImageDao.updateImageValue(latitude: Double, longitude: Double, city: String, name: String, id: Int) {
    val statement = TripSqlStatements(database, 15)
    CoroutinesRoom.execute(database, true, java.util.concurrent.Callable {
        val stmt = statement.acquire()
        stmt.bindDouble(1, longitude)
        stmt.bindDouble(2, latitude)
        stmt.bindString(3, city)
        stmt.bindString(4, name)
        stmt.bindLong(5, id.toLong())
        try {
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            statement.release(stmt)
        }
    })
}

/** Records [realUrl] (t_url) on the image whose content uri (t_image_original_url) is [originalUrl]. */
internal suspend fun ImageDao.updateImageValue(originalUrl: String, realUrl: String) {
    CoroutinesRoom.execute(database, true, StatementUpdateTask(this, realUrl, originalUrl, 0))
}

/** Records [realUrl] (t_url) on the image whose path (t_image_url) is [originalUrl]. */
internal suspend fun ImageDao.updateImageValue2(originalUrl: String, realUrl: String) {
    CoroutinesRoom.execute(database, true, StatementUpdateTask(this, realUrl, originalUrl, 1))
}
