/*
 * Cancels whatever job the shared reference holds and does nothing when it is empty.
 */
package app.nearby

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class JobCancelCoroutine(
    private val job: Ref.ObjectRef<Job?>
) {
    suspend fun cancelJob() {
        job.element?.cancel()
    }
}
