package network.adapter

import app.task2.ResultEmitter
import app.task2.ResultError
import app.task2.ResultLocalFile

/**
 * Posted by the cloud-drive task notifier (KeyManagerBase): kind 3 sets [task]'s result to the
 * local file at [value] (a path), kind 2 to the failure [value] (an exception); the task's
 * listeners then get it.
 */
class TaskResultRunnable(
    private val task: ResultEmitter<*>,
    private val value: Any,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") notifier: Any?,
) : Runnable {
    override fun run() {
        task.result = if (kind == 3) ResultLocalFile(value as String) else ResultError(value as Exception)
        task.notifyListeners()
    }
}
