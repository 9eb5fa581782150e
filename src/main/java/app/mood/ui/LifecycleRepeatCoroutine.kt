/*
 * Collects the notes state into the fragment whenever the lifecycle is at least the given state.
 * repeatOnLifecycle suspends until destruction, so the job-cancelling step starts only after that.
 */
package app.mood.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.seldevex.app.mood.NotesFragmentA
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

class LifecycleRepeatCoroutine(
    val lifecycle: Lifecycle,
    val state: Lifecycle.State,
    val flow: StateFlow<*>,
    val jobRef: Ref.ObjectRef<Job?>,
    val fragment: NotesFragmentA,
) {
    suspend fun run() {
        lifecycle.repeatOnLifecycle(state) { NotesStateCollector(flow, fragment).collectState() }
        lifecycle.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
            HolderJobCancelCoroutine(jobRef).run()
        }
    }
}
