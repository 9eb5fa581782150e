/*
 * Cancels the job held in the shared reference when it runs. If the reference holds null, nothing
 * happens, and the scope argument is ignored.
 */
package app.home.tips

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class CancelJobCoroutine(private val jobRef: Ref.ObjectRef<Job?>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        jobRef.element?.cancel()
    }
}
