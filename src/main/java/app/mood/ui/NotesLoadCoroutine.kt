/*
 * Runs TrackLineSyncCoroutine, built from the notes pair and fragment, on Dispatchers.Default,
 * suspending the caller until it finishes and discarding its result.
 */
package app.mood.ui

import com.seldevex.app.mood.NotesFragmentA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NotesLoadCoroutine(private val notesData: Pair<*, *>, private val composeFragmentA: NotesFragmentA) {

    suspend fun load() {
        withContext(Dispatchers.Default, TrackLineSyncCoroutine(notesData, composeFragmentA, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
    }

}
