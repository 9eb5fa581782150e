// Stand-in for androidx.work:work-multiprocess (not served by the registry): RemoteCoroutineWorker, a worker
// whose work is a suspending doRemoteWork. Here it runs in the app's own process (no remote service);
// its job is cancelled once its future is cancelled, as the library does.
package androidx.work.multiprocess

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class RemoteCoroutineWorker(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    /** The coroutine job the work runs in. */
    val job: Job = Job()

    /** The result of the work. */
    @Suppress("RestrictedApi")
    val future: SettableFuture<Result> = SettableFuture.create()

    init {
        future.addListener({ if (future.isCancelled) job.cancel() }, taskExecutor.serialTaskExecutor)
    }

    abstract suspend fun doRemoteWork(): Result

    final override fun startWork(): ListenableFuture<Result> {
        CoroutineScope(Dispatchers.Default + job).launch {
            try {
                future.set(doRemoteWork())
            } catch (e: Throwable) {
                future.setException(e)
            }
        }
        return future
    }

    final override fun onStopped() {
        super.onStopped()
        future.cancel(true)
    }
}
