package app.task

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding

/**
 * Caps the mood note list at the height left for it on the page (NotesFragmentA's
 * calculateAvailableHeight), then lays it out again. This is the role that DispatchRunnable's
 * type 9 plays.
 */
class NoteListHeightTask(private val fragment: NotesFragmentA) : Runnable {
    override fun run() {
        val list: View = (fragment.binding as MoodFragmentNew2NoteLayoutBinding).rvNoteList
        val params = list.layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintMaxHeight = fragment.calculateAvailableHeight()
        list.layoutParams = params
    }
}
