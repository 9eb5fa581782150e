/*
 * Does the same collection as the event collector but passes 0, and suspends until its coroutine
 * is cancelled.
 */
package app.mood.ui

import com.seldevex.app.mood.NotesFragmentA
import kotlinx.coroutines.flow.StateFlow

class NotesStateCollector(val flow: StateFlow<*>, val fragment: NotesFragmentA) {
    suspend fun collectState(): Nothing = flow.collect(NotesFlowCollector(fragment, 0))
}
