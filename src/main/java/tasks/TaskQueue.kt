package tasks

/**
 * A task's completion state under its lock, and the queue of listeners drained once it completes
 * (written from its callers, app.network2.TypeAdapterHolder.finishTask and drainQueue).
 */
class TaskQueue(val listeners: TaskListeners) {
    val lock = Any()
    var isComplete = false
    var result: Any? = null

    fun checkNotComplete() {
        if (isComplete) throw IllegalStateException("Task is already complete")
    }
}
