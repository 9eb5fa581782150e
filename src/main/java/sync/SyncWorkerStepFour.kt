/*
 * Delegates to the worker's uploadBatch, passing 4 as its only argument.
 */
package sync

import com.seldevex.datasource.work.SyncDataWorker

suspend fun SyncDataWorker.syncWorkerStepFour() {
    uploadBatch(4)
}
