package observers

import androidx.lifecycle.Observer
import com.seldevex.app.mood.event.NoteEvent

/**
 * The bus observers of [NoteEvent]: [channel] 0 ("NoteEvent") runs its note-event handler, 1
 * ("NoteOpEvent") hands the event to its note-operation handler; a missing handler ignores it.
 */
class NoteEventListener(private val noteEvent: NoteEvent, private val channel: Int) : Observer<String> {
    override fun onChanged(value: String) {
        if (channel == 0) {
            noteEvent.noteEventHandler?.invoke()
        } else {
            noteEvent.noteOpEventHandler?.invoke(value)
        }
    }
}
