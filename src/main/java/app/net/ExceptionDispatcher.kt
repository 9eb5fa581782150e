/*
 * Runnable that hands a stored exception to a result callback when it runs.
 */
package app.net

import net.ResultCallback

class ExceptionDispatcher(
    private val callback: ResultCallback,
    private val exception: Exception
) : Runnable {

    override fun run() {
        callback.accept(exception)
    }
}
