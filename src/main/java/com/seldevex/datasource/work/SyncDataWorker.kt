/*
 * Runs a fixed sequence of sync steps as a background coroutine worker and reports success once
 * all of them finish. Each step is wrapped in an IO-dispatcher block. The companion uploadBatch
 * reads the pending local records of one sync type and posts them with the user's uid. It marks
 * them synced only after a confirmed reply.
 */
package com.seldevex.datasource.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.seldevex.datasource.UserSession
import com.seldevex.datasource.local.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.trip.net.ApiHelper
import sync.syncTypeEightTask
import sync.syncTypeOneTask
import sync.syncTypeTenTask
import sync.syncTypeThreeTask
import sync.syncTypeTwoTask
import sync.syncWorkerStepFive
import sync.syncWorkerStepFour
import sync.syncWorkerStepSeven
import sync.syncWorkerStepSix

class SyncDataWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    /**
     * Each withContext suspends until its block completes, so the steps run strictly one after
     * another; an exception from any step leaves doWork before the later steps run.
     */
    override suspend fun doWork(): Result {
        withContext(Dispatchers.IO) { syncTypeOneTask() }
        withContext(Dispatchers.IO) { syncTypeTwoTask() }
        withContext(Dispatchers.IO) { syncTypeThreeTask() }
        withContext(Dispatchers.IO) {
            // Plans, hotels, flights and trains: types 4 to 7 go to the plan endpoint.
            syncWorkerStepFour()
            syncWorkerStepFive()
            syncWorkerStepSix()
            syncWorkerStepSeven()
        }
        withContext(Dispatchers.IO) { syncTypeEightTask() }
        withContext(Dispatchers.IO) { syncTypeTenTask() }
        return Result.success()
    }

    /** Uploads the pending records of [syncType] through the plan endpoint. */
    suspend fun uploadBatch(syncType: Int) = uploadBatch(this, syncType)

    companion object {
        suspend fun uploadBatch(worker: SyncDataWorker, syncType: Int) {
            // A null database instance or DAO yields a null list, which the check below treats
            // like an empty one, so no request is sent.
            val list = AppDatabase.instance?.getSyncDataSetDao()?.listByType(syncType)
            if (list.isNullOrEmpty()) {
                return
            }
            val response =
                ApiHelper.getPlanApi().syncPlans(list, syncType, UserSession.getUid())
            // Records stay pending unless the call succeeded and data is exactly true, so a null
            // or false data leaves them for a later run.
            if (response.isSuccessful && response.data == true) {
                AppDatabase.instance?.getSyncDataSetDao()?.markRecordsSynced(list)
            }
        }
    }
}
