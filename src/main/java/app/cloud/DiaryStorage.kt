package app.cloud

import android.content.Context
import app.map.menu.ObjectProvider
import app.ui.actions.LambdaDispatcher
import com.garbetix.cloud.sdk.AliYunUserInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import app.backup.AliyunpanClient
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.ResultCallback
import okhttp3.Request
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object DiaryStorage {

    @JvmField
    var dataStoreClient: LambdaDispatcher? = null

    var cloudRoot: String = ""
    /** The drive client, built once when the main screen is first created. */
    @JvmField
    var clientInstance: AliyunpanClient? = null

    /** The drive folder id kept in the settings ("aliyun_folder_id"), "" when none. */
    @JvmField
    var folderId: String = ""
    private val backupDir = lazy(ObjectProvider(13))
    val lock = Semaphore(1)

    /** The folder that drive downloads are copied into. */
    val downloadFolder: File
        get() = backupDir.value as File

    fun getClient(): AliyunpanClient {
        return clientInstance!!
    }

    @JvmStatic
    fun createDiaryFolder(info: AliYunUserInfo) {
        val allocationTag = info.driveId
        getClient().createFolder(allocationTag, "root", "迹行日记", "folder", "ignore", FileIdCallback(info, 4), ResultCallback { (it as Exception).printStackTrace() })
    }

    /**
     * 处理授权失效
     */
    fun handlePermissionError(e: Exception?) {
        if (e == null) {
            return
        }
        // Only a drive error whose code is PermissionDenied clears the authorization. Any other error is
        // ignored.
        if (e is AliyunpanClient.ApiException && "PermissionDenied" == e.code) {
            com.blankj.utilcode.util.ToastUtils.showShort("授权已失效，请重新添加阿里云盘授权")
            getClient().clearAuthorization()
        }
    }

    /**
     * 下载云端备份文件
     * @return 本地存储路径
     */
    @Throws(IOException::class)
    suspend fun downloadBackup(userId: String, fileId: String): String {
        // Suspends until one of the two UrlCallback instances resumes. An empty string means no
        // URL was obtained.
        val downloadUrl = suspendCancellableCoroutine<String> { continuation ->
            getClient().getDownloadUrl(userId, fileId, UrlCallback(continuation, 0), UrlCallback(continuation, 1))
        }

        // An empty URL, or a response without a body, returns an empty string instead of a path.
        if (downloadUrl.isNotEmpty()) {
            val request = Request.Builder().url(downloadUrl).build()
            // execute blocks the calling thread until the response arrives.
            val response = getClient().httpClient.newCall(request).execute()
            response.body?.takeIf { response.isSuccessful }?.let { body ->
                val localFile = File(downloadFolder.absolutePath + "/backup.zip")
                // Every download overwrites the same backup.zip in the backup directory.
                localFile.outputStream().use { stream ->
                    stream.buffered().run {
                        // bytes reads the whole archive into memory before it is written.
                        write(body.bytes())
                        flush()
                    }
                    stream.flush()
                }
                return localFile.absolutePath
            }
        }
        return ""
    }

    /**
     * Downloads the drive file [fileId] of drive [driveId] into the folder [dir]; returns the local
     * path, or "" when the drive gives no address or the download fails.
     */
    @Throws(IOException::class)
    suspend fun download(driveId: String, fileId: String, dir: String): String {
        val url = suspendCancellableCoroutine<String> { continuation ->
            getClient().getDownloadUrl(driveId, fileId, UrlCallback(continuation, 0), UrlCallback(continuation, 1))
        }
        if (url.isEmpty()) return ""
        return withContext(Dispatchers.IO) {
            getClient().httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return@use ""
                val target = File(dir, fileId)
                target.parentFile?.mkdirs()
                target.outputStream().use { body.byteStream().copyTo(it) }
                target.absolutePath
            }
        }
    }
    /**
     * Stores the local file [filePath] in the diary folder of drive [driveId] (a taken name gets a
     * numbered one); returns the drive file id. Written from its caller, FileContinuation.
     */
    suspend fun saveFile(driveId: String?, filePath: String?): String = suspendCancellableCoroutine { continuation ->
        getClient().upload(driveId.orEmpty(), filePath.orEmpty(), folderId, "auto_rename",
            { continuation.resume(it) }, { continuation.resumeWithException(IOException(it)) })
    }
}
