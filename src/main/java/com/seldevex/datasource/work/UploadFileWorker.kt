/*
 * Uploads a batch of files and writes each returned URL back onto the matching image record. It
 * returns success early when auto-mark is off or no files are found. With from set to "import" the
 * list is parsed from the "files" JSON input; otherwise it comes from the stored "sync_list"
 * string. The paths go through CloudUploader with a progress callback. Each successful result is
 * then matched back to its file by path so its uri can be updated on the IO dispatcher.
 */
package com.seldevex.datasource.work

import com.blankj.utilcode.util.LogUtils

import com.blankj.utilcode.util.GsonUtils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.cloud.CloudUploader
import com.seldevex.datasource.UserSession
import app.trip.data.AppServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sync.progressDataAction
import util.AppContext

class UploadFileWorker(
    appContext: Context, workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    private val uploadRepository by lazy {
        CloudUploader()
    }

    override suspend fun doWork(): Result {
        if (!UserSession.isAutoMark()) {
            return Result.success()
        }
        val compress = inputData.getBoolean("compress", false)
        val filesString = inputData.getString("files")
        // A missing "from" becomes an empty string, so it takes the sync_list branch.
        val from = inputData.getString("from").orEmpty()
        var uploadFileList = emptyList<UploadFile>()
        if (from == "import") {
            if (!filesString.isNullOrEmpty() && filesString.length > 0) {
                uploadFileList =
                    GsonUtils.fromJson(filesString, GsonUtils.getListType(UploadFile::class.java))!!
            }
        }
        if (from != "import") {
            var syncList = emptyList<UploadFile>()
            AppContext.getString("sync_list")?.let { array ->
                if (array.isNotEmpty() && array.length > 0) {
                    syncList =
                        GsonUtils.fromJson(
                            array,
                            GsonUtils.getListType(UploadFile::class.java)
                        )!!

                }
            }
            // A missing or empty sync_list leaves the list empty, so the worker stops at the next
            // check.
            uploadFileList = syncList
        }
        if (uploadFileList.isEmpty()) {
            return Result.success()
        }
        val finalUploadFileList = uploadFileList
        val uploadResultList = uploadRepository.upload(
            compress,
            uploadFileList.map { (_, _, path) -> path },
            callback = progressDataAction(this)
        )
        uploadResultList.forEach {
            val currentFile =
                finalUploadFileList.firstOrNull { file -> file.path == it.path }
            // Failed or unmatched results are skipped, and the worker still reports success.
            if (it.state && currentFile != null) {
                withContext(Dispatchers.IO) {
                    AppServices.imageRepository()
                        .updateImagePath(currentFile.uri, it.url)
                }
            }
        }
        LogUtils.i("=======finish========>")
        return Result.success()
    }
}
