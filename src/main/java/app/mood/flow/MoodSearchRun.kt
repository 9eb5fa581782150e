/*
 * Runs MoodSearchClearAction, built with the keyword and a null third argument, as a suspending
 * block on the IO dispatcher with that context's scope as receiver.
 */
package app.mood.flow

import com.seldevex.app.mood.vm.MoodSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MoodSearchRun(
    private val viewModel: MoodSearchViewModel,
    private val keyword: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            (MoodSearchClearAction(viewModel, keyword, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
