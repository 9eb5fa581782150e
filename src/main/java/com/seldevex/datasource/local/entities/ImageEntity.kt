/*
 * Room row for table t_image describing one stored media item, with a local path, a remote url and
 * an original URI, plus its size, coordinates, owning note and type flags. getRealUrl picks one of
 * the three locations to load from: the local file first, then the document URI, then the remote
 * url. equals and hashCode use only id and uri, so rows that differ in other fields can still be
 * equal.
 */
package com.seldevex.datasource.local.entities

import android.net.Uri
import androidx.annotation.Keep
import androidx.documentfile.provider.DocumentFile
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils

@Entity(tableName = "t_image")
@Keep
data class ImageEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "t_image_url")
    var path: String = "", // 文件在本地的Path
    @ColumnInfo(name = "t_url")
    var url: String = "", // 文件的远程地址
    @ColumnInfo(name = "t_image_original_url")
    var uri: String = "", // 文件在原始渠道的URI
    @ColumnInfo(name = "t_width")
    var width: Int = 0,
    @ColumnInfo(name = "t_height")
    var height: Int = 0,
    @ColumnInfo(name = "t_note_id")
    var noteId: Long = 0,
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    @ColumnInfo(name = "t_name")
    var name: String = "",
    @ColumnInfo(name = "t_date")
    var date: Long = 0L, // 第一次归档日期
    @ColumnInfo(name = "t_content")
    var content: String? = "",
    @ColumnInfo(name = "t_add_time", defaultValue = "0")
    var addTime: Long = 0L, // 添加到DB时的时间

    // 1: 图片；2: 视频
    @ColumnInfo(name = "media_type", defaultValue = "1")
    var mediaType: Int = 1,

    // 来源：1，客户端上传；2，旅程功能上传；
    @ColumnInfo(name = "from_type", defaultValue = "1")
    var from: Int = 1,

    @ColumnInfo(name = "city")
    var city: String? = ""
) {


    // 获取真正的资源
    fun getRealUrl(): String {
        // The local copy is preferred, but only when the path is set and passes the FileUtils.isFileExists check.
        if (path.isNotEmpty() && FileUtils.isFileExists(path)) {
            return path
        }
        // Second choice: the URI is parsed and opened as a single DocumentFile with the app
        // context. It is returned only if that document exists, otherwise control falls through.
        if (uri.isNotEmpty()) {
            val file = DocumentFile.fromSingleUri(Utils.getApp(), Uri.parse(uri))
            if (file != null && file.exists()) {
                return uri
            }
        }
        // url is the fallback and is not checked, so the result is empty when none of the three
        // sources is set.
        return url
    }

    /**
     * The result equals 31*id + uri.hashCode(). For id 2 that gives 62 + uri.hashCode(). It stays
     * in line with equals, which compares the same two fields.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + uri.hashCode()
        return result
    }

    /**
     * Only uri and id are compared. Unsaved rows keep the default id 0, so two new entities with
     * the same uri are equal before insertion.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageEntity

        if (uri != other.uri) return false
        if (id != other.id) return false

        return true
    }
}
