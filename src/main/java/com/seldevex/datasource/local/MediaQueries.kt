package com.seldevex.datasource.local

import android.provider.MediaStore
import androidx.room.CoroutinesRoom
import app.entity.ImageEntity
import app.report.ImageDao
import app.report.MediaQueryCallable
import com.seldevex.android.base.media.AndroidMediaManager
import com.seldevex.android.base.media.MediaBean
import androidx.room.RoomSQLiteQuery

/**
 * The photos and videos of the device's media store added at or after [time] (date_added, in
 * seconds), newest first, from the folders [buckets] (bucket ids; 0 stands for every folder). No
 * folder chosen gives nothing.
 */
internal fun AndroidMediaManager.queryMedia(time: Long, buckets: List<Int>): List<MediaBean> {
    val out = ArrayList<MediaBean>()
    if (buckets.isEmpty()) return out
    val allFolders = buckets.contains(0)
    val selection = StringBuilder("(media_type=? or media_type=?) and date_added>=?")
    val args = arrayListOf(
        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString(),
        time.toString()
    )
    if (!allFolders) {
        selection.append(" and bucket_id in (").append(buckets.joinToString(",") { "?" }).append(")")
        buckets.forEach { args.add(it.toString()) }
    }
    readCursor(
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            AndroidMediaManager.projection(),
            selection.toString(),
            args.toTypedArray(),
            "date_added DESC"
        ),
        out,
        null
    )
    return out
}

/** The stored image whose original url (its media store uri) is [url], or null. */
internal suspend fun ImageDao.findByOriginalUrl(url: String): ImageEntity? {
    val query = RoomSQLiteQuery.acquire("select * from t_image where t_image_original_url=?", 1)
    query.bindString(1, url)
    return CoroutinesRoom.execute(database, false, androidx.room.util.createCancellationSignal(), MediaQueryCallable(this, query, 6)) as ImageEntity?
}
