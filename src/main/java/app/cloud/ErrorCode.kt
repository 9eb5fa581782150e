/*
 * Named numeric codes that also serve as the onCancellation handler of
 * CancellableContinuation.resume. Their invoke body is empty, so a cancelled resume runs nothing
 * through them.
 */
package app.cloud

import kotlin.coroutines.CoroutineContext

class ErrorCode(val code: Int) : (Throwable, String?, CoroutineContext) -> Unit {

    companion object {
        val SUCCESS = ErrorCode(0)
        val FETCH_FAILED = ErrorCode(1)
        val PARSE_FAILED = ErrorCode(2)
        val WRITE_FAILED = ErrorCode(3)
        val DOWNLOAD_FAILED = ErrorCode(4)
        val TOKEN_FAILED = ErrorCode(5)
        val CANCELLED = ErrorCode(6)
        val EXPIRED = ErrorCode(7)
        val TASK_FAILED = ErrorCode(8)
        val UPLOAD_FAILED = ErrorCode(9)
    }

    override fun invoke(p1: Throwable, p2: String?, p3: CoroutineContext) {

    }
}
