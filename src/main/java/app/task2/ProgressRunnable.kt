package app.task2

/**
 * Posted by the cloud-drive task notifier (KeyManagerBase.notifyProgress): hands the listeners of
 * [task] its progress, file [currentFileIndex] with [completedFiles] done.
 */
class ProgressRunnable(
    private val task: ResultEmitter<*>,
    private val currentFileIndex: Long,
    private val completedFiles: Long,
) : Runnable {
    override fun run() {
        val progress = TaskProgress(currentFileIndex, completedFiles)
        task.listeners.forEach { it.accept(progress) }
    }
}

/** A task's progress: the file it is at and how many files are done. */
class TaskProgress(@JvmField val currentFileIndex: Long, @JvmField val completedFiles: Long) : FetchResult()
