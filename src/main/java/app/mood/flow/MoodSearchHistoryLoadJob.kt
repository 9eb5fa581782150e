/*
 * Runs MoodSearchHistoryLoader on Dispatchers.IO so the disk cache read and JSON parsing happen
 * off the caller's thread, suspending until it finishes.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.MoodSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MoodSearchHistoryLoadJob(
    private val historyKey: String,
    private val viewModel: MoodSearchViewModel
){
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            MoodSearchHistoryLoader(historyKey, viewModel)(this)
        }
    }
}
