package app.cloud

import kotlinx.coroutines.CancellableContinuation

class TaskStateListener(private val callback: CancellableContinuation<String>, private val prefix: String, private val source: T.t_2) : Q.h_2<T.s_2> {

    override fun accept(result: T.s_2) {
        // n_2 and p_2 end the task with an empty string. Only p_2 carries an error for the
        // permission check.
        if (result is T.n_2 || result is T.p_2) {
            val error = (result as? T.p_2)?.a
            DiaryStorage.handlePermissionError(error)
            callback.resume("", ErrorCode.TASK_FAILED)
            return
        }

        // Returning without resuming leaves the caller suspended until a later state arrives.
        if (result is T.q_2 || result is T.r_2) {
            return
        }

        if (result is T.o_2) {
            val path = source.a()
            // For example, prefix "a" and path "b.txt" give "aliyp:a/b.txt".
            callback.resume("aliyp:$prefix/$path", ErrorCode.UPLOAD_FAILED)
            return
        }

        throw NoWhenBranchMatchedException()
    }
}
