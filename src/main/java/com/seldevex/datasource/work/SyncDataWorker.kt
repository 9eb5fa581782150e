package com.seldevex.datasource.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.trip.net.ApiHelper
import sync.SyncTypeEightTask
import sync.SyncTypeOneTask
import sync.SyncTypeTenTask
import sync.SyncTypeThreeTask
import sync.SyncTypeTwoTask
import sync.SyncWorkerLambda

class SyncDataWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    /**
     * The steps run one after another on the IO dispatcher, each finishing before the next starts.
     * The result is always success, so WorkManager never retries this work.
     */
    override suspend fun doWork(): Result {
        withContext(Dispatchers.IO) { SyncTypeOneTask(2) }
        withContext(Dispatchers.IO) { SyncTypeTwoTask(2) }
        withContext(Dispatchers.IO) { SyncTypeThreeTask(2) }
        withContext(Dispatchers.IO) { SyncWorkerLambda(this@SyncDataWorker) }
        withContext(Dispatchers.IO) { SyncTypeEightTask(2) }
        withContext(Dispatchers.IO) { SyncTypeTenTask(2) }
        return Result.success()
    }

    companion object {
        /**
         * Returns without a network call when the database is unavailable or has no records for
         * syncType.
         */
        suspend fun uploadBatch(worker: SyncDataWorker, syncType: Int) {
            val list = AppDatabase.instance?.getSyncDataSetDao()?.listByType(syncType)
            if (list.isNullOrEmpty()) {
                return
            }
            val response =
                ApiHelper.getPlanApi().syncPlans(list, syncType, UserSession.getUid())
            // Records are marked uploaded only on a successful response whose data is true.
            // Otherwise they stay pending for a later run.
            if (response.isSuccessful && response.data == true) {
                AppDatabase.instance?.getSyncDataSetDao()?.markRecordsSynced(list)
            }
        }
    }
}
