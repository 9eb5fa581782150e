// Stand-in for the Aliyunpan (Aliyun drive) open SDK's client, which the registry does not serve, in the package the
// app's code names (app.backup): the drive is a local folder (system property stub.aliyunpan.dir).
package app.backup

import app.task2.ResultEmitter
import app.task2.ResultError
import app.task2.ResultLocalFile
import java.io.File
import java.io.FileNotFoundException
import net.ResultCallback
import net.ResponseData
import net.ResultResponse
import android.net.Uri
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * Client of the user's Aliyun drive, in the place of the Aliyunpan open SDK's client, which the
 * registry does not serve. The drive is a local folder: the system property `stub.aliyunpan.dir`
 * (default: <java.io.tmpdir>/stub-aliyunpan), where the file fileId of drive driveId is
 * <root>/<driveId>/<fileId>. Downloads are copied into [downloadFolder].
 */
class AliyunpanClient(@JvmField val downloadFolder: File) {

    /** The main-thread handler that the client's task notices are posted to (KeyManagerBase). */
    val fileId: android.os.Handler by lazy { android.os.Handler(android.os.Looper.getMainLooper()) }

    /** The drive's root folder. */
    val root: File
        get() = File(System.getProperty("stub.aliyunpan.dir") ?: File(System.getProperty("java.io.tmpdir"), "stub-aliyunpan").path)

    /**
     * Starts the download of one drive file. [onSuccess] gets the download task (a [ResultEmitter]);
     * its listeners then get the task's state: [ResultLocalFile] with the local path once the file
     * is copied, [ResultError] when the copy failed. [onFailure] gets the exception when no task
     * could be made.
     */
    fun startDownload(driveId: String, fileId: String, onSuccess: ResultCallback, onFailure: ResultCallback) {
        val source = File(File(root, driveId), fileId)
        if (driveId.isEmpty() || fileId.isEmpty()) {
            onFailure.accept(IllegalArgumentException("driveId and fileId must be set"))
            return
        }
        val task = ResultEmitter<File>()
        task.result = try {
            if (!source.isFile) throw FileNotFoundException(source.path)
            downloadFolder.mkdirs()
            val target = File(downloadFolder, fileId)
            source.copyTo(target, overwrite = true)
            ResultLocalFile(target.path)
        } catch (e: Exception) {
            ResultError(e)
        }
        onSuccess.accept(task)
    }

    /**
     * Creates the folder [name] under [parentFileId] of drive [driveId]; the folder's file id is its
     * name. [onSuccess] gets a ResultResponse whose data is the folder's JSON (drive_id, file_id,
     * name, type), [onFailure] the exception.
     */
    fun createFolder(
        driveId: String, parentFileId: String, name: String, type: String, checkNameMode: String,
        onSuccess: ResultCallback, onFailure: ResultCallback,
    ) {
        try {
            val folder = File(File(root, driveId), name)
            if (!folder.isDirectory && !folder.mkdirs()) throw java.io.IOException("cannot create " + folder.path)
            val json = JSONObject().put("drive_id", driveId).put("file_id", name).put("name", name)
                .put("type", type).put("parent_file_id", parentFileId)
            onSuccess.accept(ResultResponse(200, ResponseData(json.toString().toByteArray())))
        } catch (e: Exception) {
            onFailure.accept(e)
        }
    }

    /**
     * Stores the local file [filePath] in drive [driveId] and hands its file id (the stored name) to
     * [onSuccess]; [parentFileId] is the folder the drive lists it under. With [check_name_mode]
     * "auto_rename" an existing name gets a numbered one, otherwise the file is replaced.
     */
    fun upload(
        driveId: String, filePath: String, parentFileId: String?, check_name_mode: String?,
        onSuccess: (String) -> Unit, onFailure: (Exception) -> Unit,
    ) {
        try {
            val source = File(filePath)
            if (!source.isFile) throw FileNotFoundException(filePath)
            val drive = File(root, driveId)
            var name = source.name
            var n = 1
            while (check_name_mode == "auto_rename" && File(drive, name).exists()) {
                name = source.nameWithoutExtension + "(" + n++ + ")" + (if (source.extension.isEmpty()) "" else "." + source.extension)
            }
            source.copyTo(File(drive, name), overwrite = true)
            onSuccess(name)
        } catch (e: Exception) {
            onFailure(e)
        }
    }

    /**
     * Answers with the address the file [fileId] of drive [driveId] is read from: a ResultResponse
     * whose data is {"url": ...}. The address is served by [httpClient] only.
     */
    fun getDownloadUrl(driveId: String, fileId: String, onSuccess: ResultCallback, onFailure: ResultCallback) {
        val source = File(File(root, driveId), fileId)
        if (!source.isFile) {
            onFailure.accept(FileNotFoundException(source.path))
            return
        }
        val url = "http://$HOST/" + Uri.encode(driveId) + "/" + Uri.encode(fileId)
        onSuccess.accept(ResultResponse(200, ResponseData(JSONObject().put("url", url).toString().toByteArray())))
    }

    /** The HTTP client for download addresses: those of this drive are read from its folder. */
    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val url = chain.request().url
            if (url.host != HOST) return@Interceptor chain.proceed(chain.request())
            val file = File(root, url.encodedPath.removePrefix("/").let { Uri.decode(it) })
            val response = Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
            if (file.isFile) {
                response.code(200).message("OK").body(file.readBytes().toResponseBody()).build()
            } else {
                response.code(404).message("Not Found").body(ByteArray(0).toResponseBody()).build()
            }
        }).build()
    }

    /** The signed-in account's authorization; cleared when the drive refuses it. */
    @Volatile
    var accessToken: String? = null

    /**
     * Takes the answer of the drive's authorization page (YPAuthActivity): the code, kept as the
     * authorization, or the error, which leaves the drive unauthorized.
     */
    fun onAuthResult(code: String?, error: String?) {
        accessToken = if (error == null && !code.isNullOrEmpty()) code else null
    }

    /** Forgets the authorization, so that the user has to authorize the drive again. */
    fun clearAuthorization() {
        accessToken = null
    }

    /** An error answer of the drive, with its code (e.g. "PermissionDenied"). */
    class ApiException(val code: String, message: String) : Exception(message)

    private companion object {
        const val HOST = "aliyunpan.stub"
    }
}
