/*
 * Cancels whatever Job the shared reference holds when invoked, and does nothing while it is still
 * null.
 */
package app.home.tips

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class CancelStatsJob(
    private val jobRef: Ref.ObjectRef<Job?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        jobRef.element?.cancel()
    }
}
