package app.mood.ui

import app.location.LocationWorkScheduler
import com.seldevex.app.mood.FragmentMoodMysteryBoxes
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.datasource.UserSession

/**
 * The buttons of the mood home's permission rationale dialogs. kind 5 opens the place picker once
 * location may be used; 6 opens the mystery box once storage may be read; 8 imports new media
 * after the storage request; 10, location granted to the track switch (AutoMarkSwitchClickListener's
 * checked branch), turns auto-mark on and starts the location work, as its unchecked branch turns
 * them off; 7 and 11 (declined) only reload the day's notes.
 */
class NotesFragmentCallbacks(val fragment: NotesFragmentA, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> fragment.observer.launchLocationSelect()
            6 -> FragmentMoodMysteryBoxes(fragment, fragment.lazyTwo.value).showPopupWindow()
            8 -> fragment.observeNoteData(uri = null)
            10 -> {
                UserSession.setAutoMark(true)
                LocationWorkScheduler.scheduleLocationWork()
            }
            else -> fragment.refreshNotesForDate()
        }
    }
}
