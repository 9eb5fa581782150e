/*
 * Runs MoodDiaryEntriesBuilder for the given date on the IO dispatcher and suspends until it has
 * filled the view model's items and UI state.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.MoodDiaryDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoodDiaryDetailsLoader(
    private val date: Long,
    private val model: MoodDiaryDetailsViewModel,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            MoodDiaryEntriesBuilder(date, model)()
        }
    }
}
