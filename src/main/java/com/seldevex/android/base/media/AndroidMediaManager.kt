/*
 * Turns MediaStore query rows into MediaBean objects for the device's photos and videos.
 * readCursor looks up by name the columns that the companion's projection lists. A column absent
 * from the cursor gives -1 from getColumnIndex, and readCursor then stores 0 or an empty string in
 * its place. Each row's MIME type decides its kind and the collection its content uri is built on.
 */
package com.seldevex.android.base.media

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

/**
 * Reads the device's photos and videos from MediaStore cursors made with [projection] into
 * MediaBeans.
 */
class AndroidMediaManager(val context: Context) {

    /**
     * Adds one bean per row of [cursor] to [out] and closes the cursor. [uri] is the single item the
     * cursor was queried for, or null for a list query, whose rows get their own content uris.
     */
    fun readCursor(cursor: Cursor?, out: MutableList<MediaBean>, uri: Uri?) {
        // use closes the cursor even if a read throws; a null cursor adds nothing to out.
        cursor?.use { c ->
            val idCol = c.getColumnIndex(MediaStore.MediaColumns._ID)
            val widthCol = c.getColumnIndex(MediaStore.MediaColumns.WIDTH)
            val heightCol = c.getColumnIndex(MediaStore.MediaColumns.HEIGHT)
            val takenCol = c.getColumnIndex("datetaken")
            val addedCol = c.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
            val mimeCol = c.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
            val latCol = c.getColumnIndex("latitude")
            val lngCol = c.getColumnIndex("longitude")
            val dataCol = c.getColumnIndex("_data")
            while (c.moveToNext()) {
                val mime = if (mimeCol >= 0) c.getString(mimeCol).orEmpty() else ""
                // A row without a MIME value counts as an image: images collection uri, kind 1.
                val isVideo = mime.startsWith("video")
                // For example, a video row with id 42 and a null uri gets the video collection's
                // uri with "42" appended.
                val itemUri = uri ?: Uri.withAppendedPath(
                    if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    c.getLong(idCol).toString()
                )
                val added = if (addedCol >= 0) c.getLong(addedCol) else 0L
                val taken = if (takenCol >= 0) c.getLong(takenCol) else 0L
                // Missing coordinates give 0,0, which Location reports as empty.
                val location = Location(
                    if (latCol >= 0) c.getDouble(latCol) else 0.0,
                    if (lngCol >= 0) c.getDouble(lngCol) else 0.0
                )
                // With no taken time, DATE_ADDED (seconds in MediaStore) times 1000 stands in, so
                // 1700000000 becomes 1700000000000 milliseconds.
                out.add(
                    MediaBean(
                        itemUri.toString(),
                        if (widthCol >= 0) c.getInt(widthCol) else 0,
                        if (heightCol >= 0) c.getInt(heightCol) else 0,
                        if (taken > 0) taken else added * 1000,
                        location,
                        added,
                        if (isVideo) 2 else 1,
                        if (dataCol >= 0) c.getString(dataCol).orEmpty() else ""
                    )
                )
            }
        }
    }

    /**
     * readCursor finds columns by name, so this order does not matter to it.
     */
    companion object {
        /** The columns readCursor reads. */
        @JvmStatic
        fun projection(): Array<String> = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            "datetaken",
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.MIME_TYPE,
            "latitude",
            "longitude",
            "_data"
        )
    }
}
