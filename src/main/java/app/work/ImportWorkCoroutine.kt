/*
 * Picks the work for the import worker: it either imports files or reports whether media exists in
 * the bucket.
 */
package app.work

import androidx.work.Data
import androidx.work.ListenableWorker
import com.seldevex.app.mood.work.ImportLocalMediaWorker

suspend fun ImportWorkCoroutine(worker: ImportLocalMediaWorker, skipImport: Boolean): Any? {
    val repository = worker.repository
    // Import runs only when the repository has images of that type and skipImport is false.
    return if (repository.hasFromTypeImages() && !skipImport) {
        worker.run {
            // The "urls" value may be null when the enqueuer supplied no uri.
            inputData.getString("urls").let { ImportLocalMediaWorker.importFiles(worker, it) }
        }
    } else {
        val hasMediaInBucket = repository.source.hasMediaInBucket(System.currentTimeMillis(), 50)
        val build = Data.Builder().putBoolean("hasData", hasMediaInBucket).build()
        ListenableWorker.Result.success(build)
    }
}
