/*
 * Stores files on a WebDAV server through the OkHttp client inside the Sardine instance.
 * requestUpload derives a server root, calls ensureFolder, PUTs a local file's bytes and returns
 * its url tagged with "#webdav". cancelTask strips that tag and sends a DELETE to the same path.
 * Both methods log and swallow any exception. getObjectUrl resolves nothing and returns an empty
 * string.
 */
package app.webdav

import com.blankj.utilcode.util.LogUtils

import app.cloud.CloudFileApi
import app.cloud.ObjectRequest
import app.cloud.UploadResult
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine
import com.blankj.utilcode.util.EncodeUtils
import com.garbetix.cloud.sdk.CloudConfig
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class WebDavCloudStorage(
    private val account: CloudConfig,
    private val sardine: OkHttpSardine
) : CloudFileApi {

    override suspend fun requestUpload(
        bucketName: String,
        request: ObjectRequest
    ): UploadResult {
        val sardine = sardine
        val account = account

        return try {

            // Server root: the configured address cut at its last "/"
            val domain = account.address?.takeIf {
                // An address with no "/" is kept whole, and a null address gives an empty root.
                it.contains("/")
            }?.let {
                val start = 0
                val index = it.lastIndexOf("/")
                it.substring(
                    startIndex = start,
                    endIndex = index
                )
            } ?: account.address.orEmpty()

            WebDavMethod.ensureFolder(sardine, domain, "photos")

            val localFile = File(request.filePath)
            // The encoded local file name is the remote name, so uploading the same file again
            // replaces it.
            val filePath =
                "$domain/\u8ff9\u884c\u65e5\u8bb0/photos/${EncodeUtils.urlEncode(localFile.name)}"
            LogUtils.d("==========>${filePath}")
            // The whole file is read into memory, and a null media type means the body sends no
            // Content-Type.
            val body = localFile.readBytes().toRequestBody(null)
            // An empty header set, so the PUT carries no extra headers of its own.
            val requestBuilder = Headers.Builder().build()

            val building =
                Request.Builder().url(filePath).put(body)
                    .headers(requestBuilder).build()

            val cl = sardine.client.newCall(building)
            // execute blocks the calling thread until the server answers. Success is reported
            // whenever execute and consumeResponse return without throwing.
            cl.execute().consumeResponse()


            // The key returned is the bucket name, not an object key. The "#webdav" suffix is what
            // cancelTask looks for later.
            UploadResult(
                url = "${filePath}#webdav",
                key = bucketName,
                success = true
            )
        } catch (e: Exception) {
            LogUtils.e(e)
            // A failed upload returns an empty url with success false.
            UploadResult(
                url = "",
                key = bucketName,
                success = false
            )
        }
    }

    /**
     * Only packs the three values into an ObjectRequest. It does not touch the server.
     */
    override fun buildRequest(
        bucketName: String,
        objectKey: String,
        uploadFilePath: String
    ) = ObjectRequest(bucketName, objectKey, uploadFilePath)

    override fun cancelTask(url: String) {
        val account = account

        val sardine = sardine

        try {
            // Credentials are set on the shared Sardine instance before the DELETE is built.
            sardine.setCredentials(account.secretId, account.secretKey)
            // Stored urls carry a "#webdav" marker that is not part of the server path
            val domain = url.takeIf {
                it.contains("#webdav")
            }?.let {
                val start = 0
                val index = it.indexOf("#webdav", startIndex = start)
                it.substring(
                    startIndex = 0,
                    endIndex = index
                )
            } ?: url
            LogUtils.d("==========>${domain}")

            val building = Request.Builder().url(domain).delete().build()
            val cl = sardine.client.newCall(building)
            cl.execute().consumeResponse()
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /**
     * Always returns an empty string, whatever the bucket or key.
     */
    override suspend fun getObjectUrl(bucketName: String, objectKey: String): String = ""
}
