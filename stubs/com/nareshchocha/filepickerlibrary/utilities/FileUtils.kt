// Stand-in for FilePickerLibrary (io.github.chochanaresh:filepicker): finds the file path behind a Uri.
package com.nareshchocha.filepickerlibrary.utilities

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

object FileUtils {
    /**
     * The path of the file a Uri names: file:// paths as they are, MediaStore rows through their DATA
     * column, and anything else copied into the cache folder under its display name.
     */
    @JvmStatic
    fun getRealPath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
        try {
            @Suppress("DEPRECATION")
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    val index = c.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (index >= 0) c.getString(index)?.let { if (File(it).exists()) return it }
                }
            }
        } catch (_: Exception) {
        }
        return try {
            var name = "file_" + System.currentTimeMillis()
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { c ->
                if (c.moveToFirst()) c.getString(0)?.let { name = it }
            }
            val out = File(context.cacheDir, name)
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(out).use { input.copyTo(it) }
            } ?: return null
            out.absolutePath
        } catch (_: Exception) {
            null
        }
    }
}
