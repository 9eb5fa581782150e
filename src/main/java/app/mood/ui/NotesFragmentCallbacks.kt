package app.mood.ui

import com.seldevex.app.mood.FragmentMoodMysteryBoxes
import com.seldevex.app.mood.NotesFragmentA

/**
 * The buttons of the mood home's permission rationale dialogs. kind 5 opens the place picker once
 * location may be used; 6 opens the mystery box once storage may be read; 8 and 10 import new
 * media after the storage request; 7 and 11 (declined) only reload the day's notes.
 */
class NotesFragmentCallbacks(val fragment: NotesFragmentA, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> fragment.observer.launchLocationSelect()
            6 -> FragmentMoodMysteryBoxes(fragment, fragment.lazyTwo.value).showPopupWindow()
            8, 10 -> fragment.observeNoteData(uri = null)
            else -> fragment.refreshNotesForDate()
        }
    }
}
