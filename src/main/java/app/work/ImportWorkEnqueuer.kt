/*
 * Builds a one-time import request and enqueues it. When the stored auto-sync flag is set, it is
 * chained before an upload request. The caller gets LiveData for the import request's state.
 */
package app.work

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.seldevex.app.mood.work.ImportLocalMediaWorker
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.work.UploadFileWorker

object ImportWorkEnqueuer {
    fun enqueueImport(context: Context, enableImport: Boolean, uri: Uri?): LiveData<WorkInfo> {
        // "urls" is added only for a non-null uri, so the worker then reads a missing key.
        val pair = arrayOf<Pair<String, Any>>(
            "import" to enableImport,
            *(if (uri != null) arrayOf("urls" to uri.toString()) else emptyArray())
        )
        val importMediaWork = OneTimeWorkRequest.Builder(
            ImportLocalMediaWorker::class.java
        )
            .setInputData(workDataOf(*pair))
            .build()

        val workManager = WorkManager.getInstance(context)
        // The flag defaults to false when unset, which enqueues the import alone.
        val setAutoSyncState = AppPreferences.mmkv.decodeBool("setAutoSyncState", false)
        if (setAutoSyncState) {
            // In a WorkManager chain, the upload request runs only after the import request
            // succeeds.
            workManager.beginWith(importMediaWork)
                .then(
                    OneTimeWorkRequest.from(
                        UploadFileWorker::class.java
                    )
                )
                .enqueue()
        } else {
            workManager.enqueue(importMediaWork)
        }
        // This observes only the import request, not the chained upload.
        return workManager.getWorkInfoByIdLiveData(importMediaWork.id)
    }
}
