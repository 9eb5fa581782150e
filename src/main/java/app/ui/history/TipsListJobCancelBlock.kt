package app.ui.history

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Holds guard by reference, so it cancels whatever job is stored there when it runs, not when it
 * is built.
 */
internal class TipsListJobCancelBlock(
    private val guard: Ref.ObjectRef<Job?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Cancel the job held in guard, if any
        guard.element?.cancel(null)
    }
}
