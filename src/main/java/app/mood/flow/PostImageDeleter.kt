package app.mood.flow

import com.seldevex.app.mood.vm.PostContentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostImageDeleter(
    private val viewModel: PostContentViewModel,
    private val position: Int
) {
    suspend fun delete() {
        // The removal changes view-model lists and state from the IO dispatcher.
        withContext(Dispatchers.IO) {
            PostImageRemover(viewModel, position).remove()
        }
    }

    /** Runs [delete] in [scope] (the view model's scope), for callers that can't suspend. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { delete() }
}
