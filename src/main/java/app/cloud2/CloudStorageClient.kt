/*
 * Uploads, deletes and downloads objects through the transfer manager's COS XML service, moving
 * between object keys and public URLs that start with the head prefix. requestUpload turns a local
 * file into such a URL, and cancelTask and downloadFile strip the same prefix off to get the key
 * back, so they expect URLs this class returned. Upload errors come back as a failed UploadResult
 * instead of being thrown, while delete and download let exceptions propagate.
 */
package app.cloud2

import app.cloud.CloudFileApi
import app.cloud.ObjectRequest
import app.cloud.UploadResult
import com.garbetix.cloud.sdk.CloudConfig
import com.tencent.cos.xml.model.`object`.DeleteObjectRequest
import com.tencent.cos.xml.model.`object`.GetObjectBytesRequest
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.tencent.cos.xml.transfer.TransferManager
import java.io.File

/**
 * Tencent COS storage, the counterpart of OssStorage: objects live at
 * https://<bucket>.cos.<region>.myqcloud.com/<key>, the address CloudFetcherFactory and
 * CloudStorageLoader read back.
 */
class CloudStorageClient(
    private val cosConfig: CloudConfig,
    private val transferManager: TransferManager,
) : CloudFileApi {

    /**
     * A getter, so the prefix is rebuilt from the config on every use.
     */
    private val head get() = "https://${cosConfig.bucket}.cos.${cosConfig.region}.myqcloud.com/"

    override suspend fun requestUpload(uuid: String, objectRequest: ObjectRequest): UploadResult = try {
        var objectKey = objectRequest.objectKey
        // One leading slash is dropped so the URL has no double slash.
        if (objectKey.startsWith("/")) objectKey = objectKey.removePrefix("/")
        val request = PutObjectRequest(objectRequest.bucketName, objectKey, objectRequest.filePath)
        val result = transferManager.cosXmlService.putObject(request)
        // Only HTTP 200 counts; any other code leaves the url empty, which makes the result report
        // failure.
        val url = if (result.httpCode == 200) head + objectKey else ""
        // The caller's uuid, not the object key, becomes the result's key.
        UploadResult(url, uuid, url.isNotEmpty())
    } catch (e: Exception) {
        UploadResult("", uuid, false)
    }

    override fun buildRequest(bucketName: String, objectKey: String, uploadFilePath: String): ObjectRequest {
        return ObjectRequest(bucketName, objectKey, uploadFilePath)
    }

    override fun cancelTask(url: String) {
        transferManager.cosXmlService.deleteObject(DeleteObjectRequest(cosConfig.bucket, url.replace(head, "")))
    }

    override suspend fun downloadFile(taskId: String, dir: String): String {
        // Removing the head prefix from an uploaded URL leaves the object key.
        val objectKey = taskId!!.replace(head, "")
        val bytes = transferManager.cosXmlService.getObject(GetObjectBytesRequest(cosConfig.bucket, objectKey))
        // Each download writes to the same backup.zip in dir, replacing any earlier one.
        val f = "$dir/backup.zip"
        File(f).writeBytes(bytes)
        return f
    }
}
