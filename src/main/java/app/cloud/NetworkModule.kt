/*
 * Implements CloudFileApi without any network access: downloads return an empty path, cancelTask
 * does nothing, requestUpload returns an empty string with false, and buildRequest just packs its
 * arguments.
 */
package app.cloud

class NetworkModule : CloudFileApi {
    override suspend fun downloadFile(bucketName: String, objectKey: String): String {
        return ""
    }

    override fun cancelTask(url: String) {

    }

    override suspend fun requestUpload(storageType: String, item: ObjectRequest): UploadResult {
        return UploadResult("", storageType, false)
    }

    override fun buildRequest(bucketName :String, objectKey:String, uploadFilePath:String): ObjectRequest {
        return ObjectRequest(bucketName, objectKey, uploadFilePath)
    }
}
