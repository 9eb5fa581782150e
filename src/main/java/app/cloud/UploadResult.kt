package app.cloud

/**
 * The outcome of one file upload: the file's address in the cloud (empty when it failed), the key it
 * was sent under (the local path) and whether it succeeded.
 */
data class UploadResult(val url: String, val key: String, val success: Boolean) {
    /** The local path the upload was made from: the key. */
    val path: String get() = key

    val state: Boolean get() = success
}
