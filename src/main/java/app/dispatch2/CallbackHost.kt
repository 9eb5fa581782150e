package app.dispatch2

import java.util.concurrent.Semaphore
import java.util.function.Consumer

/**
 * Hands the latest value of [source] to [callback], one delivery at a time: TaskRunnable kind 1
 * holds [semaphore] while it calls back. Written from that caller.
 */
class CallbackHost(val source: LatestValue, val callback: Consumer<Any?>?) {
    val semaphore = Semaphore(1)

    /** Where the value comes from: latest() gives the current one. */
    fun interface LatestValue {
        fun latest(): Any?
    }
}
