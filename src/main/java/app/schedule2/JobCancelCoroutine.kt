/*
 * Cancels whatever job the shared reference holds when it runs as a suspend block, and does
 * nothing if it holds null.
 */
package app.schedule2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class JobCancelCoroutine(
    private val jobRef: Ref.ObjectRef<Job?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        jobRef.element?.cancel(null)
    }
}
