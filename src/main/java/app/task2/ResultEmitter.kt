package app.task2

import net.ResultCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A task that reports its current [FetchResult] to every listener in [listeners]; [emit] and
 * [notifyListeners] hand the current state to each of them.
 */
open class ResultEmitter<T> {
    @JvmField
    val listeners: MutableList<ResultCallback> = CopyOnWriteArrayList()

    @Volatile
    var result: FetchResult = IdleTask.INSTANCE

    fun emit() {
        notifyListeners()
    }

    fun notifyListeners() {
        val current = result
        listeners.forEach { it.accept(current) }
    }
}
