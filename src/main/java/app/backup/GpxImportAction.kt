/*
 * Imports a GPX file from a content URI by copying the stream into the gpx folder under the
 * storage root and hashing the copy with MD5. The hex hash is looked up through AppContext to
 * reject a file imported before. A new file is parsed, and every waypoint of every segment of
 * every track goes through WaypointConverter into one flat list. That list reaches the callback
 * with a flag for timestamps and the hash. Once the copy exists it is deleted on every branch, and
 * the duplicate, parse-failure and missing-copy cases each show a short toast.
 */
package app.backup

import android.net.Uri
import app.ui.dispatch.ViewActionHandler
import app.gpx.GpxParserHolder
import util.AppContext
import util.AppPaths
import com.blankj.utilcode.util.ToastUtils
import app.util.toHexString
import com.seldevex.map.core.LocationPoint
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class GpxImportAction(
    private val uri: Uri, private val callback: ViewActionHandler
) {

    suspend fun run() {
        val category = "/gpx/"
        val fileName = AppContext.toFileName(uri.toString())
        val path = AppPaths.storageRoot() + category + fileName + ".gpx"
        AppContext.getApp().contentResolver.openInputStream(uri)?.use {
            AppContext.copyToFile(it, path)
        }
        val gpxFile = File(path)
        if (gpxFile.exists()) {
            var digest: ByteArray? = null
            try {
                gpxFile.inputStream().use { fis ->
                    val md5 = MessageDigest.getInstance("MD5")
                    val bufferedInputStream = DigestInputStream(fis, md5)
                    // The stream is read in 256 KiB chunks, and DigestInputStream feeds every byte
                    // it reads into md5, so the loop only has to drain the file.
                    val bytes = ByteArray(1024 * 256)
                    while (bufferedInputStream.read(bytes) > 0);
                    digest = md5.digest()
                }
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val md5Hash = digest.toHexString()
            val points =
                    AppContext.getString(md5Hash)?.any() ?: false
            if (points) {
                gpxFile.delete()
                ToastUtils.showShort("数据已经导入过")
                callback(emptyList<LocationPoint>(), false, "")
            } else {
                val fis = FileInputStream(gpxFile)
                val result = try {
                    Result.success(
                        GpxParserHolder.parser.value.parseGPX(BufferedInputStream(fis, 8192)).tracks.map { track ->
                            track.trackSegments.map { seg ->
                                WaypointConverter(seg.waypoints)
                            }.flatten()
                        }.flatten()
                    )
                } catch (e: Exception) {
                    Result.failure(e)
                } finally {
                    fis.close()
                }
                if (result.isFailure) {
                    gpxFile.delete()
                    ToastUtils.showShort("数据解析失败，请选择正确的文件")
                    callback(emptyList<LocationPoint>(), false, "")
                } else {
                    gpxFile.delete()
                    val points = result.getOrDefault(emptyList())
                    // Waypoints without a time arrive as 0, so hasTime is true when at least one
                    // point carries a real GPX time.
                    val hasTime = points.any { point -> point.time > 0 }
                    callback(points, hasTime, md5Hash)
                }
            }
        } else {
            ToastUtils.showShort("数据导入失败，请联系开发者")
        }
    }
}
