/*
 * Packages app data into a zip, sends it to cloud storage, and later fetches such a zip back to
 * restore it. runBackup exports data through BackupWorker on the IO dispatcher, zips the export,
 * then uploads it. When configFlag is 3 it uses a direct WebDAV PUT, otherwise CloudUploader.
 * restoreBackup mirrors this: it downloads the zip, unzips it into the cache, and hands the
 * extracted webdav folder to DataBackupTask. Both report exceptions to CrashReport instead of
 * throwing, and delete their temporary files in finally blocks.
 */
package app.backup

import com.blankj.utilcode.util.FileUtils

import android.text.TextUtils
import app.cloud.CloudUploader
import app.webdav.WebDavMethod
import util.AppContext
import util.AppPaths
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine
import com.garbetix.cloud.sdk.CloudConfig
import com.garbetix.cloud.sdk.webdav.WebDAVAccount
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

object BackupManager {

    @JvmField
    val backupDirectory: String = AppPaths.storageRoot() + "/Mark记/数据备份"

    @JvmField
    val tripPlanDirectory: String = AppPaths.storageRoot() + "/Mark记/行程计划"

    @JvmStatic
    @Throws(Exception::class)
    fun uploadBackup(webDAVAccount: WebDAVAccount, zipPath: String): String {
        val client = OkHttpSardine()
        // Parent collection of the configured address
        val baseUrl = webDAVAccount.address.substring(0, webDAVAccount.address.lastIndexOf("/"))
        client.setCredentials(webDAVAccount.account, webDAVAccount.password)
        WebDavMethod.ensureFolder(client, baseUrl, "")
        // The file name comes from a digest of the full address, so restoreBackup can rebuild the
        // same remote path from the same account.
        val fullPath = baseUrl + "/迹行日记/" +
            ("backup_" + AppContext.digest(webDAVAccount.address) + ".zip")
        val body = File(zipPath).asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val headers = Headers.Builder()
        val lock = null
        if (!TextUtils.isEmpty(lock)) {
            headers.add("If", "<$fullPath> (<$lock>)")
        }
        val request = Request.Builder().url(fullPath).put(body).headers(headers.build()).build()
        // execute() is a blocking call, so the upload finishes before the path is returned.
        val response = client.client.newCall(request).execute()
        WebDavMethod.checkResponse(response)
        return fullPath
    }

    @Suppress("SpellCheckingInspection")
    suspend fun runBackup(cloudConfig: CloudConfig): String {
        var exportDir = ""
        // Holds the work directory first, then the zip file inside it
        var zipPath = AppPaths.workRoot() + "/数据备份"
        var uploadResult = ""
        try {
            exportDir = withContext(Dispatchers.IO) {
                // An empty result from the worker means nothing was exported, so no zip or upload
                // is attempted.
                BackupWorker(zipPath, "webdav", false).run(this)
            }
            if (exportDir.length > 0) {
                // The zip is created inside the work directory. The finally block then deletes the
                // zip file, or the whole work directory if the export step threw before this
                // reassignment.
                zipPath = zipPath + "/backup.zip"
                AppContext.zip(exportDir, zipPath)
                uploadResult = if (cloudConfig.configFlag == 3) {
                    uploadBackup(WebDAVAccount(cloudConfig.address!!, cloudConfig.secretId, cloudConfig.secretKey), zipPath)
                } else {
                    // Uploads through CloudUploader and returns the last result's url, or "" when
                    // nothing was uploaded.
                    findLatestBackup(cloudConfig, zipPath)
                }
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }finally {
            if (zipPath.length > 0) {
                FileUtils.delete(File(zipPath))
                FileUtils.delete(File(exportDir))
            }
        }
        // Stays "" when the export was empty or any step threw.
        return uploadResult
    }

    @Throws(Exception::class)
    suspend fun restoreBackup(cloudConfig: CloudConfig, remotePath: String): Boolean {
        var ok = false
        // Holds the zip file for WebDAV, otherwise the download directory
        var zipPath = AppPaths.pathOf(AppContext.context().cacheDir) + "/数据备份/backup.zip"
        val extractDir = AppPaths.pathOf(AppContext.context().cacheDir) + "/数据备份/backup/"
        try {
            var restored = false
            if (cloudConfig.configFlag == 3) {
                val client = OkHttpSardine()
                val baseUrl = cloudConfig.address!!.substring(0, cloudConfig.address!!.lastIndexOf("/"))
                client.setCredentials(cloudConfig.secretId, cloudConfig.secretKey)
                // Rebuilds the name used by uploadBackup; secretId and secretKey are the same
                // values that runBackup passes as account and password.
                val inputStream = client.get(baseUrl + "/迹行日记/" + ("backup_" + AppContext.digest(cloudConfig.address) + ".zip"))
                // use closes the remote stream only after the unzip and restore have finished.
                inputStream.use {
                    AppContext.writeStream(File(zipPath), inputStream)
                    AppContext.unzip(zipPath, extractDir)
                    val webdavDir = extractDir + "/webdav"
                    restored = withContext(Dispatchers.IO) {
                        DataBackupTask(webdavDir).run(this)
                    }
                }
            } else {
                // zipPath becomes the download directory, so the finally block removes everything
                // the downloader wrote there.
                zipPath = AppPaths.pathOf(AppContext.context().cacheDir) + "/数据备份"
                val downloaded = CloudUploader(cloudConfig).downloader.download(remotePath, zipPath)
                if (downloaded.length > 0) {
                    AppContext.unzip(downloaded, extractDir)
                    val webdavDir = extractDir + "/webdav"
                    restored = withContext(Dispatchers.IO) {
                        DataBackupTask(webdavDir).run(this)
                    }
                    // Runs only when unzip and restore did not throw; otherwise the directory
                    // cleanup in finally covers this file.
                    FileUtils.delete(File(downloaded))
                }
            }
            // ok becomes true only when DataBackupTask reports success; any exception leaves it
            // false.
            ok = restored
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }finally {
            FileUtils.delete(File(zipPath))
            FileUtils.delete(extractDir)
        }
        return ok
    }

    suspend fun findLatestBackup(cloudConfig: CloudConfig, relativePath: String): String {
        // The single local zip path is wrapped in a one-element list, because upload takes a list
        // of paths.
        val urlList = listOf(relativePath)
        val uploadResults = CloudUploader(cloudConfig)
            .upload(false, urlList, "backup", null)
        return if (uploadResults.isNotEmpty()) {
            uploadResults.last().url
        } else {
            ""
        }
    }

}
