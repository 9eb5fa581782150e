/*
 * Delegates to the worker's uploadBatch, passing 5 as its only argument.
 */
package sync

import com.seldevex.datasource.work.SyncDataWorker

suspend fun SyncDataWorker.syncWorkerStepFive() {
    uploadBatch(5)
}
