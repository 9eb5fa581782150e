/*
 * Reads every image id from external MediaStore, picks up to 20 at random, queries those rows
 * again and emits them as MediaBean objects filled by readCursor. When the first query returns a
 * null cursor, an empty list is emitted.
 */
package app.mood.flow

import com.blankj.utilcode.util.LogUtils

import android.provider.MediaStore
import androidx.lifecycle.LiveDataScope
import com.seldevex.android.base.media.AndroidMediaManager
import com.seldevex.android.base.media.MediaBean
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import java.util.Collections

internal class MediaIdQueryFlow(private val scope: LiveDataScope<Any?>) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val mediaManager = AndroidMediaManager(Utils.getApp())
        val projection = AndroidMediaManager.projection()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val context = mediaManager.context
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        LogUtils.e("===========================${cursor?.count}")
        // use closes the cursor even when reading a row throws.
        val ids = cursor?.use {
            val list = ArrayList<String>()
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (it.moveToNext()) {
                list.add(it.getString(columnIndex)!!)
            }
            list
        }
        val result = ArrayList<MediaBean>()
        if (ids != null) {
            // Pick up to 20 random images
            val shuffled = ids.toMutableList()
            // Shuffling before take gives a random sample; with fewer than 20 ids, take returns
            // all of them.
            Collections.shuffle(shuffled)
            val picked = shuffled.take(20)
            LogUtils.e("===========================" + picked.joinToString("\n") { it })
            // One placeholder per picked id, joined with the default comma separator: three ids
            // give "_id in (?, ?, ?)", bound in order by selectionArgs.
            val selection = "${MediaStore.Images.Media._ID} in (" + picked.joinToString { "?" } + ")"
            val selectionArgs = picked.map { it }.toTypedArray()
            mediaManager.readCursor(
                context.contentResolver.query(uri, projection, selection, selectionArgs, null),
                result,
                null
            )
        }
        scope.emit(result)
    }
}
