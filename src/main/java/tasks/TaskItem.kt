package tasks

import java.util.concurrent.Executor

/**
 * A completion listener queued on a task: runs [callback] with the task on [executor], under its lock
 * (written from its caller, app.network2.TypeAdapterHolder.drainQueue).
 */
class TaskItem(val executor: Executor, private val callback: (TaskQueue) -> Unit) {
    val lock = Any()

    fun onComplete(task: TaskQueue) {
        synchronized(lock) { callback(task) }
    }
}
