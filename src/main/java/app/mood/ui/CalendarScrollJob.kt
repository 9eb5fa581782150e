package app.mood.ui

import com.seldevex.app.mood.NotesFragmentA
import kotlinx.coroutines.CoroutineScope

/**
 * Moves the home's calendar to the day of [target] (NotesFlowCollector's calendar kind launches it
 * in the fragment's lifecycle scope); the scroll itself is NotesActionHandler's kind 1. Written
 * from its caller; [continuation] is the compiled form's slot and is not used.
 */
class CalendarScrollJob(
    private val target: Long,
    private val fragment: NotesFragmentA,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = NotesActionHandler(fragment, 1).invoke(target)
}
