/*
 * Delegates to the worker's uploadBatch, passing 6 as its only argument.
 */
package sync

import com.seldevex.datasource.work.SyncDataWorker

suspend fun SyncDataWorker.syncWorkerStepSix() {
    uploadBatch(6)
}
