/*
 * Passes every flow value to a NotesFlowCollector built with 1. A StateFlow never completes, hence
 * the Nothing return.
 */
package app.mood.ui

import com.seldevex.app.mood.NotesFragmentA
import kotlinx.coroutines.flow.StateFlow

class NotesEventCollector(val flow: StateFlow<*>, val fragment: NotesFragmentA) {
    suspend fun collectEvents(): Nothing = flow.collect(NotesFlowCollector(fragment, 1))
}
