package observers

import androidx.lifecycle.Observer
import com.seldevex.app.mood.event.NoteEvent

/**
 * The bus observers of [NoteEvent]: [channel] 0 ("NoteEvent") runs its note-event handler, 1
 * ("NoteOpEvent") hands the event to its note-operation handler; a missing handler ignores it.
 */
class NoteEventListener<T>(private val noteEvent: NoteEvent, private val channel: Int) : Observer<T> {
    // T is left open: the "NoteOpEvent" posts carry the changed day's time (a Long), whatever the channel's declared type.
    override fun onChanged(value: T) {
        if (channel == 0) {
            noteEvent.noteEventHandler?.invoke()
        } else {
            noteEvent.noteOpEventHandler?.invoke(value)
        }
    }
}
