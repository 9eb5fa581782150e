/*
 * Delegates to the worker's uploadBatch, passing 7 as its only argument.
 */
package sync

import com.seldevex.datasource.work.SyncDataWorker

suspend fun SyncDataWorker.syncWorkerStepSeven() {
    uploadBatch(7)
}
