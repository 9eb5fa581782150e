/*
 * Starts a background upload: selected items are saved as a list on the IO dispatcher, then a
 * one-time UploadFileWorker request is enqueued with compress set to true when statusFlag is 0.
 * WorkManager state changes reach UploadProgressObserver, and a second observer detaches both once
 * the work ends.
 */
package app.ui.backup

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.lifecycle.Observer
import util.AppContext
import com.seldevex.datasource.work.UploadFileWorker
import com.seldevex.v.ui.backup.AppDataManagerViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上传文件入队
 */
suspend fun enqueueUploadCoroutine(model: AppDataManagerViewModel) {
    // Finishes before the request is built, so the saved list already exists when the work is
    // enqueued.
    withContext(Dispatchers.IO) {
        uploadListCoroutine(model)
    }
    // Both counts start at 0 and are shared with UploadProgressObserver across callbacks.
    val firstStateRef = Ref.IntRef()
    val secondStateRef = Ref.IntRef()
    val workRequest = OneTimeWorkRequestBuilder<UploadFileWorker>()
        .setInputData(
            Data.Builder().put("files", "")
                .put("compress", model.statusFlag.intValue == 0)
                .build()
        )
        .build()
    val application = AppContext.getApp()
    WorkManager.getInstance(application).enqueue(workRequest)
    val workInfoLiveData = WorkManager.getInstance(application)
        .getWorkInfoByIdLiveData(workRequest.id)
    val progressObserver = Observer(UploadProgressObserver(model, firstStateRef, secondStateRef)::invoke)
    // observeForever has no lifecycle owner, so only the removal below ever detaches it.
    workInfoLiveData.observeForever(progressObserver)
    // Both observers are removed once this upload reaches a finished state.
    workInfoLiveData.observeForever(object : Observer<WorkInfo?> {
        override fun onChanged(value: WorkInfo?) {
            // isFinished is true for succeeded, failed and cancelled work alike.
            if (value?.state?.isFinished == true) {
                workInfoLiveData.removeObserver(progressObserver)
                workInfoLiveData.removeObserver(this)
            }
        }
    })
}
