package com.seldevex.datasource.local

import android.provider.MediaStore
import com.seldevex.android.base.media.MediaFolder
import com.blankj.utilcode.util.GsonUtils
import com.seldevex.datasource.AppPreferences

/**
 * The device's media folders (media store buckets holding photos or videos): name, number of
 * items, bucket id and the newest item's uri as cover. Written from its caller, mediaFolderLoadSuspend.
 */
fun TripNoteDataSource.getFolders(): List<MediaFolder> {
    val folders = LinkedHashMap<Int, MediaFolder>()
    context.contentResolver.query(
        MediaStore.Files.getContentUri("external"),
        arrayOf(MediaStore.MediaColumns._ID, "bucket_id", "bucket_display_name", MediaStore.Files.FileColumns.MEDIA_TYPE),
        "media_type=? or media_type=?",
        arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
        ),
        "date_added DESC"
    )?.use { c ->
        while (c.moveToNext()) {
            val bucketId = c.getInt(1)
            val folder = folders[bucketId]
            if (folder != null) {
                folder.count++
            } else {
                val base = if (c.getInt(3) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                folders[bucketId] = MediaFolder(c.getString(2).orEmpty(), 1, bucketId, "$base/${c.getLong(0)}")
            }
        }
    }
    return folders.values.toList()
}

/** Names of the media folders the user chose to hide (mmkv "hidden_folders", a JSON list); none by default. */
fun AppPreferences.hiddenFolders(): Set<String> =
    mmkv.decodeString("hidden_folders")?.takeIf { it.isNotEmpty() }
        ?.let { GsonUtils.fromJson<List<String>>(it, GsonUtils.getListType(String::class.java)).toSet() }
        ?: emptySet()
