/*
 * Describes an image for a year that may exist as a local file, a content uri or a remote url, and
 * picks the first usable source.
 */
package com.seldevex.datasource.local.entities

import com.blankj.utilcode.util.FileUtils

import android.net.Uri
import androidx.annotation.Keep
import androidx.documentfile.provider.DocumentFile
import util.AppContext

@Keep
data class MarkImage(
    var year: String,
    var path: String = "",
    var url: String = "",
    var uri: String = ""
) {
    /** Prefers an existing local path, then a reachable content uri, else the remote url. */
    fun getRealUrl(): String {
        if (path.isNotEmpty() && FileUtils.isFileExists(path)) {
            return path
        }
        if (uri.isNotEmpty()) {
            // Checking exists() skips a uri whose document can no longer be reached.
            val doc = DocumentFile.fromSingleUri(AppContext.get(), Uri.parse(uri))
            if (doc != null && doc.exists()) {
                return uri
            }
        }
        // Returned even when url is empty, so callers can get an empty string.
        return url;
    }
}
