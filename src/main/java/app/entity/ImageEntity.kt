package app.entity

import com.blankj.utilcode.util.FileUtils

import android.net.Uri
import android.text.TextUtils
import androidx.documentfile.provider.DocumentFile
import util.AppContext

class ImageEntity(
    @JvmField var id: Int = 0,
    @JvmField var path: String = "",
    @JvmField var url: String = "",
    @JvmField var uri: String = "",
    @JvmField var width: Int = 0,
    @JvmField var height: Int = 0,
    @JvmField var noteId: Long = 0,
    @JvmField var longitude: Double = 0.0,
    @JvmField var latitude: Double = 0.0,
    @JvmField var name: String = "",
    @JvmField var date: Long = 0,
    @JvmField var content: String? = "",
    @JvmField var addTime: Long = 0,
    @JvmField var mediaType: Int = 1,
    @JvmField var from: Int = 1,
    @JvmField var city: String? = "",
) {

    // Prefers a usable local path, then a still existing content URI, else the remote URL.
    fun resolvePath(): String {

        if (!TextUtils.isEmpty(path)
            && path.startsWith("content://")
            && DocumentFile.fromSingleUri(AppContext.get(), Uri.parse(path))?.exists() == true
        ) {
            return path
        }

        if (path.isNotEmpty() && FileUtils.isFileExists(this.path)) {
            return path
        }

        // The uri field is tried only when it is non-empty and its DocumentFile exists.
        if (uri.isNotEmpty()) {
            val file =
                DocumentFile.fromSingleUri(AppContext.get(), Uri.parse(uri))
            if (file != null && file.exists()) {
                return uri
            }
        }

        // The url is returned without any check, so the result is an empty string when every field
        // is still at its default.
        return url
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ImageEntity
        if (uri != other.uri) return false
        return id == other.id
    }

    /**
     * This uses the same two fields as equals, id and uri, so equal objects always produce equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + uri.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageEntity(id=$id, path=$path, url=$url, uri=$uri, width=$width, height=$height, noteId=$noteId, longitude=$longitude, latitude=$latitude, name=$name, date=$date, content=$content, addTime=$addTime, mediaType=$mediaType, from=$from, city=$city)"
    }
}
