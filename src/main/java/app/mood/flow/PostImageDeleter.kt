package app.mood.flow

import com.seldevex.app.mood.vm.PostContentViewModel
import kotlinx.coroutines.Dispatchers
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
}
