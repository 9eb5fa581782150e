/*
 * Prepares the fragment's bottom menu. It reads the auto-mark flag and the saved segment index off
 * the main thread, restores that segment only when auto-mark is on, then attaches the listeners.
 */
package app.mood.ui

import app.collectors.AutoMarkSwitchClickListener
import com.seldevex.app.mood.NotesFragmentA
import com.seldevex.app.mood.databinding.MoodFragmentNew2NoteLayoutBinding
import com.seldevex.datasource.AppPreferences
import com.seldevex.datasource.UserSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import picker.CallbackRouter

internal suspend fun setupNoteMenu(fragment: NotesFragmentA) {
    val segmentedButton = (fragment.binding as MoodFragmentNew2NoteLayoutBinding).bottomMenu
    // Each read switches to the IO dispatcher and resumes in the caller's context before touching
    // views, so the caller must be on the main thread.
    segmentedButton.materialSwitch.isChecked = withContext(Dispatchers.IO) {
        UserSession.isAutoMark()
    }
    val selectPosition = withContext(Dispatchers.IO) {
        // With nothing saved, the default of 0 selects the first segment.
        AppPreferences.mmkv.decodeInt("auto_open_index", 0)
    }
    if(segmentedButton.materialSwitch.isChecked) {
        segmentedButton.segmentedButtonGroup.setPosition(selectPosition, true)
    }
    // The listeners are attached after the restore, so the setPosition call above does not reach
    // CallbackRouter.
    segmentedButton.segmentedButtonGroup.setOnPositionChangedListener(
        CallbackRouter(segmentedButton, fragment, 4)
    )
    segmentedButton.materialSwitch.setOnClickListener(
        AutoMarkSwitchClickListener(segmentedButton, fragment)
    )
}
