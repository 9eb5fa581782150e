package observers

import android.util.Log

/**
 * The task [com.seldevex.app.mood.event.NoteEventAdapterDataObserver] posts to the main thread for a range
 * change of the note-event list: [itemCount] items from [positionStart]; [kind] 0 insert, 1 change, 2 remove.
 * It reports the change.
 */
class RangeChangeTask(
    private val itemCount: Int,
    private val positionStart: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        val what = when (kind) {
            0 -> "inserted"
            1 -> "changed"
            else -> "removed"
        }
        Log.d("NoteEvent", "items $what: $itemCount from $positionStart")
    }
}
