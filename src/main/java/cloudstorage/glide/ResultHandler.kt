/*
 * Turns callbacks from the drive download into calls on Glide's DataCallback, and reports token
 * errors for other callers. A kind 0 handler receives the emitter, adds a kind 2 handler to its
 * listeners and only then calls emit(), so that handler is in the list when emit() runs. The kind
 * 2 handler maps each FetchResult to success, failure or no answer yet.
 */
package cloudstorage.glide

import android.content.Context
import android.util.Log
import app.task2.DeferredTask
import app.task2.FetchResult
import app.task2.IdleTask
import app.task2.ImmediateTask
import app.task2.ResultEmitter
import app.task2.ResultError
import app.task2.ResultLocalFile
import com.bumptech.glide.load.data.DataFetcher
import net.ResultCallback
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import java.io.FileInputStream

/**
 * kind decides both payload's type and result's type: 0 and 2 take a Glide DataCallback payload, 1 forwards an
 * Exception to it, any other kind expects a Context. A mismatched pair fails its cast.
 */
class ResultHandler(
    private val payload: Any,
    private val kind: Int,
) : ResultCallback {

    override fun accept(result: Any?) {
        when (kind) {
            0 -> {
                val emitter = result as ResultEmitter<*>
                val callback = payload as DataFetcher.DataCallback<in java.io.InputStream>
                emitter.listeners.add(ResultHandler(callback, 2))
                emitter.emit()
            }
            2 -> {
                val res = result as FetchResult
                val callback = payload as DataFetcher.DataCallback<in java.io.InputStream>
                // ImmediateTask and ResultError fail the load. DeferredTask and IdleTask give
                // Glide no answer from this call. ResultLocalFile opens the downloaded file at its
                // path as the stream.
                when (res) {
                    is ImmediateTask,
                    is ResultError -> callback.onLoadFailed(Exception())
                    is DeferredTask,
                    is IdleTask -> {
                    }
                    is ResultLocalFile -> {
                        callback.onDataReady(FileInputStream(File(res.path)))
                    }
                }
            }
            1 -> {
                val exception = result as Exception
                val callback = payload as DataFetcher.DataCallback<in java.io.InputStream>
                callback.onLoadFailed(exception)
            }
            else -> {
                val exception = result as Exception
                val context = payload as Context
                // Logs the exception under the SDK tag and shows its message as a short toast.
                Log.e("AliyunpanSdk", "AliyunpanClient fetchToken getTokenRequest failed", exception)
                ToastUtils.showShort(exception.message)
            }
        }
    }
}
