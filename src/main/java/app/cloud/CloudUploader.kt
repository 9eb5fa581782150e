package app.cloud

import com.garbetix.cloud.sdk.CloudConfig
import com.seldevex.datasource.UserSession
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Uploads files to, and downloads them from, the cloud storage the user configured ([config]):
 * COS (config flag 1), OSS (2), WebDAV (3) or the drive storage (any other flag), through the
 * matching client ([strategy], made by [ClientFactory]).
 */
class CloudUploader(val config: CloudConfig = UserSession.getCloudConfig()) {

    @JvmField
    var strategy: CloudFileApi = ClientFactory(this, config.configFlag - 1).invoke() as CloudFileApi

    /** Switches to the storage client for [flag], the cloud-storage choice (1-based, as configFlag). */
    fun selectStrategy(flag: Int) {
        strategy = ClientFactory(this, flag - 1).invoke() as CloudFileApi
    }

    val downloader = Downloader()

    /** Uploads one file under [dir]; the result's key is [path]. */
    suspend fun upload(path: String, dir: String = DEFAULT_DIR): UploadResult {
        val request = strategy.buildRequest(config.bucket, "$dir/${File(path).name}", path)
        return strategy.requestUpload(path, request)
    }

    /**
     * Uploads [paths] under [dir] (by default the app's folder), all at once, and reports each
     * outcome to [callback] as it comes; the results keep the order of [paths]. [compress] is
     * given by callers that let images be compressed before upload.
     */
    suspend fun upload(
        compress: Boolean,
        paths: List<String>?,
        dir: String? = null,
        callback: (suspend (String, Boolean) -> Unit)? = null
    ): List<UploadResult> = coroutineScope {
        paths.orEmpty().map { path ->
            async {
                upload(path, dir ?: DEFAULT_DIR).also { callback?.invoke(it.path, it.success) }
            }
        }.awaitAll()
    }

    /**
     * Deletes the stored files at [urls] from the cloud storage (the strategy's cancelTask), each in
     * its own coroutine on the IO dispatcher ([ClearCacheLambda]); returns at once.
     */
    fun compressAll(urls: List<String>) {
        urls.forEach { url ->
            CoroutineScope(Dispatchers.IO).launch(block = ClearCacheLambda(this, url, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    inner class Downloader {
        /** Downloads the file at [remotePath] into [localDir]; returns the local path, or "" on failure. */
        suspend fun download(remotePath: String, localDir: String): String = withContext(Dispatchers.IO) {
            try {
                strategy.downloadFile(remotePath, localDir)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ""
            }
        }
    }

    companion object {
        private const val DEFAULT_DIR = "trip"
    }
}
