/*
 * Cancellation callback for resume that ignores its cause, value and context.
 */
package app.location2

import kotlin.coroutines.CoroutineContext

object NoopTriConsumer : (Throwable, Any?, CoroutineContext) -> Unit {
    override fun invoke(cause: Throwable, value: Any?, context: CoroutineContext) {}
}
