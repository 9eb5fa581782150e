package app.cloud

/**
 * A cloud storage client (COS, OSS, WebDAV, drive). CloudUploader calls this through its strategy
 * field. cancelTask receives the id given to ClearCacheLambda.
 */
interface CloudFileApi {
    fun buildRequest(bucketName: String, objectKey: String, uploadFilePath: String): ObjectRequest

    suspend fun requestUpload(key: String, objectRequest: ObjectRequest): UploadResult

    /** Downloads the file at [taskId] (its cloud address) into the folder [dir]; returns the local path. */
    suspend fun downloadFile(taskId: String, dir: String): String = ""

    /** The address an object can be read from; "" when the client gives none. */
    suspend fun getObjectUrl(bucketName: String, objectKey: String): String = ""

    fun cancelTask(url: String)
}
