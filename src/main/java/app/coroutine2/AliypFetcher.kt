/*
 * Loads an image for Coil from an "aliyp:" URI. It asks AliyunpanClient to download the file the
 * URI names, suspends until a download callback resumes it, and hands the resulting file to Coil
 * as a disk source.
 */
package app.coroutine2

import android.net.Uri
import android.webkit.MimeTypeMap
import app.backup.AliyunpanClient
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okio.Path.Companion.toOkioPath

class AliypFetcher(private val downloader: AliyunpanClient, private val data: Uri) : Fetcher {

    override suspend fun fetch(): SourceResult? {
        // Removing "aliyp:" and splitting on "/" gives the first two download arguments; for
        // example, "aliyp:abc/def" gives ["abc", "def"].
        val path = data.toString().replace("aliyp:", "").split("/")
        // Waits for the download callbacks; a failed start yields no file.
        val file = suspendCoroutine<File?> { continuation ->
            try {
                downloader.startDownload(path[0], path[1], ResultConsumer(continuation, 1), ResultConsumer(continuation, 2))
            } catch (exception: Exception) {
                continuation.resume(null)
            }
        } ?: return null
        // The MIME type is looked up from the file extension, so an unknown extension gives a null
        // type.
        return SourceResult(ImageSource(file.toOkioPath()), MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension), DataSource.DISK)
    }
}
