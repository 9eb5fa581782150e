package app.cloud

import android.content.Context
import app.map.menu.ObjectProvider
import app.ui.actions.LambdaDispatcher
import com.garbetix.cloud.sdk.AliYunUserInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

object DiaryStorage {

    private var dataStoreClient: LambdaDispatcher? = null

    var cloudRoot: String = ""
    lateinit var aliyunpanClient: u4.n0_2
    private val backupDir = lazy(ObjectProvider(13))
    val lock = Aa.c_2(1)

    fun getClient(): u4.n0_2 {
        return aliyunpanClient
    }

    fun createDiaryFolder(info: AliYunUserInfo) {
        val allocationTag = info.driveId
        val arg = E4.a_2(allocationTag, "root", "迹行日记", "folder", "ignore")
        getClient().h(arg, FileIdCallback(info, 4), Q.d_2(4))
    }

    /**
     * 处理授权失效
     */
    fun handlePermissionError(e: Exception?) {
        if (e == null) {
            return
        }
        // Only an S.a_2 whose d is PermissionDenied clears the authorization. Any other error is
        // ignored.
        if (e is S.a_2 && "PermissionDenied" == e.d) {
            com.blankj.utilcode.util.ToastUtils.showShort("授权已失效，请重新添加阿里云盘授权")
            val clientConfig = getClient().a as v4.b
            Q.a_2.a(clientConfig.a as Context, 5, null)
            val authManager = clientConfig.c as u4.g0_2
            // Stored preferences are cleared only when c is set. c is reset to null either way.
            if (authManager.c != null) {
                val dataStoreControl = authManager.b_3 as w4.s_2
                dataStoreControl.p(dataStoreControl.b_3 as Context).edit().clear().apply()
            }
            authManager.c = null
            Q.a_2.a((getClient().a as v4.b).a as Context, 4, null)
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
            getClient().h(app.report.Y_2(userId, fileId, null), UrlCallback(continuation, 0), UrlCallback(continuation, 1))
        }

        // An empty URL, or a response without a body, returns an empty string instead of a path.
        if (downloadUrl.isNotEmpty()) {
            val request = Request.Builder().url(downloadUrl).build()
            // execute blocks the calling thread until the response arrives.
            val response = (getClient().e as OkHttpClient).newCall(request).execute()
            response.body?.let { body ->
                val localFile = File(backupDir.value.absolutePath + "/backup.zip")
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
}
