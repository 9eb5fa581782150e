/*
 * Bridges a drive task callback to a suspended caller. A failure resumes it with an empty string,
 * a local-file result resumes it with an aliyp: path, and intermediate states leave it waiting.
 */
package app.cloud

import app.task2.DeferredTask
import app.task2.IdleTask
import app.task2.ImmediateTask
import app.task2.ResultError
import app.task2.ResultLocalFile
import java.io.File
import kotlinx.coroutines.CancellableContinuation
import net.ResultCallback

class TaskStateListener(private val callback: CancellableContinuation<String>, private val prefix: String, private val source: File) : ResultCallback {

    override fun accept(result: Any?) {
        // A PermissionDenied drive error in the result also clears the stored authorization before
        // the caller gets "".
        if (result is ImmediateTask || result is ResultError) {
            val error = (result as? ResultError)?.exception
            DiaryStorage.handlePermissionError(error)
            callback.resume("", ErrorCode.TASK_FAILED)
            return
        }

        if (result is DeferredTask || result is IdleTask) {
            return
        }

        // Example: prefix "diary" with source /x/a.jpg resumes with "aliyp:diary/a.jpg"; only the
        // file name of source is kept.
        if (result is ResultLocalFile) {
            val path = source.name
            callback.resume("aliyp:$prefix/$path", ErrorCode.UPLOAD_FAILED)
            return
        }

        throw NoWhenBranchMatchedException()
    }
}
