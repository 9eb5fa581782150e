/*
 * Ties a notes event collector to the given lifecycle, starting it each time the lifecycle reaches
 * the given state; the binding reference may hold a Job.
 */
package app.mood.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.seldevex.app.mood.NotesFragmentA
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.StateFlow

internal suspend fun collectOnLifecycle(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    flow: StateFlow<*>,
    binding: Ref.ObjectRef<*>,
    fragment: NotesFragmentA
) {
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so the lines after it run only
    // then.
    lifecycle.repeatOnLifecycle(state) {
        NotesEventCollector(flow, fragment)
    }
    lifecycle.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
        (binding.element as? kotlinx.coroutines.Job)?.cancel()
    }
}
