/*
 * Collects media rows from the image repository and returns them as WorkManager output data: a
 * JSON array of UploadFile entries, the compression preference and a from marker. doWork turns the
 * boolean input import into a null type, which makes importFiles read loadLatestTripTime rows;
 * otherwise the string input type selects loadMediaStoreVideos. The work runs on Dispatchers.IO
 * and reports success whenever it returns.
 */
package com.seldevex.app.mood.work

import com.blankj.utilcode.util.GsonUtils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.work.UploadFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.trip.data.AppServices

/**
 * 导入本地媒体
 */
class ImportLocalMediaWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    val repository = AppServices.imageRepository()

    companion object {
        suspend fun importFiles(
            worker: ImportLocalMediaWorker,
            type: String?
        ): ListenableWorker.Result {
            val rows = if (type.isNullOrEmpty()) {
                worker.repository.loadLatestTripTime()
            } else {
                worker.repository.loadMediaStoreVideos(type)
            }
            // hasData tells readers of the output whether the files key is present at all.
            val data = if (rows.isNotEmpty()) {
                val files = rows.map {
                    UploadFile(0, it.uri, it.path)
                }.toTypedArray()

                // WorkManager caps output Data at 10240 bytes, so a long JSON list can make this
                // call throw.
                workDataOf(
                    "files" to GsonUtils.toJson(files),
                    "compress" to AppPreferences.canCompressImage(),
                    "from" to "import",
                    "hasData" to true
                )
            } else {
                workDataOf(
                    "from" to "import",
                    "hasData" to false
                )
            }
            return ListenableWorker.Result.success(data)
        }
    }

    override suspend fun doWork(): Result {
        val import = inputData.getBoolean("import", false)
        return withContext(Dispatchers.IO) {
            importFiles(
                this@ImportLocalMediaWorker,
                if (import) null else inputData.getString("type")
            )
        }
    }

}
