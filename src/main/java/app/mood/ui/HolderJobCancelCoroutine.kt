/*
 * Cancels the job in the shared reference, and does nothing when it is null.
 */
package app.mood.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class HolderJobCancelCoroutine(val jobRef: Ref.ObjectRef<Job?>) {
    suspend fun run() {
        jobRef.element?.cancel()
    }
}
