/*
 * Uploads, downloads and deletes objects through an OSSClient as a CloudFileApi. A successful
 * upload returns a public URL built from the configured bucket and region, and cancelTask and
 * downloadFile recover the object key by removing that same prefix, so all three must build the
 * URL the same way.
 */
package app.oss

import app.cloud.CloudFileApi
import app.cloud.ObjectRequest
import app.cloud.UploadResult
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.garbetix.cloud.sdk.CloudConfig
import util.AppContext
import java.io.File

class OssStorage(
    private val cosConfig: CloudConfig,
    private val client: OSSClient,
) : CloudFileApi {

    override suspend fun requestUpload(uuid: String, objectRequest: ObjectRequest): UploadResult = try {
        var object_key = objectRequest.objectKey
        // Only one leading slash is removed, e.g. "/docs/a.zip" becomes "docs/a.zip".
        if (object_key.startsWith("/")) object_key = object_key.removePrefix("/")
        val request = PutObjectRequest(objectRequest.bucketName, object_key, objectRequest.filePath)
        val result = client.putObject(request)
        // Only status 200 yields a URL; an empty URL marks failure in the result.
        var url = if (result.statusCode == 200) {
            "https://${cosConfig.bucket}.${cosConfig.region}/${request.objectKey}"
        } else ""

        UploadResult(url, uuid, url.isNotEmpty())
    } catch (e: Exception) {
        // Any exception becomes a failed result with an empty URL instead of propagating.
        UploadResult("", uuid, false)
    }

    override fun buildRequest(bucketName: String, objectKey: String, uploadFilePath: String): ObjectRequest {
        return ObjectRequest(bucketName, objectKey, uploadFilePath)
    }

    override fun cancelTask(url: String) {
        // Strip the public URL prefix to get the object key
        val objectKey = url.removePrefix("https://${cosConfig.bucket}.${cosConfig.region}/")
        // Deletes from the configured bucket, whatever bucket the upload named.
        val request = DeleteObjectRequest(cosConfig.bucket, objectKey)
        client.deleteObject(request)
    }

    override suspend fun downloadFile(taskId: String, dir: String): String {

        // Unlike removePrefix, the later replace drops every occurrence of this head.
        val head = "https://${cosConfig.bucket}.${cosConfig.region}/"

        // Strip the public URL prefix to get the object key
        val objectKey = taskId!!.replace(head, "")

        var f = ""
        val request = GetObjectRequest(cosConfig.bucket, objectKey);
        val result = client.getObject(request)

        // Partial content (206) also counts as success; otherwise the empty path is returned.
        if (result.statusCode == 200 || result.statusCode == 206) {
            f = dir + "/backup.zip";
            AppContext.writeToFile(File(f), result.objectContent)
        }

        return f
    }
}
