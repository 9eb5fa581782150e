package tasks

/** The listeners queued on a task, run once it completes (written from its callers, TaskQueue and app.network2.TypeAdapterHolder). */
interface TaskListeners {
    fun drainQueue(task: TaskQueue)
}
