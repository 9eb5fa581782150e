/*
 * Holds a story's count, address, coordinates and three media references, and resolves which
 * reference is still usable through getRealUrl.
 */
package com.seldevex.datasource.local.entities

import com.blankj.utilcode.util.FileUtils

import android.net.Uri
import androidx.annotation.Keep
import androidx.documentfile.provider.DocumentFile
import androidx.room.ColumnInfo
import util.AppContext

/**
 * Longitude and latitude default to NaN so an unset position is not mistaken for the real point
 * 0,0.
 */
@Keep
data class NoteStory(
    var count: Int = 0,
    var address: String = "",
    @ColumnInfo(name = "t_image_url")
    var filePath: String = "",
    @ColumnInfo(name = "t_url")
    var url: String = "",
    @ColumnInfo(name = "t_image_original_url")
    var uri: String = "",
    var longitude: Double = Double.NaN,
    var latitude: Double = Double.NaN
){
    // Prefers an existing local file, then a still-readable document uri, then the remote url.
    fun getRealUrl():String {
        if (filePath.isNotEmpty()) {
            if (FileUtils.isFileExists(filePath)) {
                return filePath
            }
        }
        if (uri.isNotEmpty()) {
            // exists() asks the content provider, so a deleted or no-longer-readable document
            // falls through to url.
            val documentFile = DocumentFile.fromSingleUri(AppContext.getContext(), Uri.parse(uri))
            if (documentFile != null && documentFile.exists()) {
                return uri
            }
        }
        // url is returned unchecked, so the result can be an empty string.
        return url
    }
}
