package app.mood.flow

import com.seldevex.app.mood.vm.MoodDiaryDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the whole note save on the IO dispatcher, database work and state updates included.
 */
suspend fun launchNoteSave(model: MoodDiaryDetailsViewModel, noteData: MoodDiaryVo) {
    withContext(Dispatchers.IO) { saveNote(model, noteData) }
}
