/*
 * Drives list updates from the fragment's lifecycle. While the lifecycle is at least minState, the
 * programme flow is collected into the list. Collection is cancelled when the lifecycle drops
 * below that state and restarted when it rises back.
 */
package app.home.tips

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.seldevex.v.ui.main.FragmentProgrammeHomeV2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.bookmark.model.ProgrammeFlow

internal class LifecycleRepeatCoroutine(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val flow: ProgrammeFlow,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val clearDecorations: Boolean,
    private val view: FragmentProgrammeHomeV2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so the following line runs
        // only after that.
        lifecycle.repeatOnLifecycle(minState, ProgrammeFlowCollectCoroutine(flow, clearDecorations, view))
        lifecycle.repeatOnLifecycle(Lifecycle.State.DESTROYED, CancelJobCoroutine(jobRef))
    }
}
