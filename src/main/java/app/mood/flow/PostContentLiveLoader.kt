/*
 * Runs loadPostContent with the view model and the given LiveDataScope on the IO dispatcher,
 * suspending the caller until it finishes.
 */
package app.mood.flow

import androidx.lifecycle.LiveDataScope
import com.seldevex.app.mood.vm.PostContentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostContentLiveLoader(private val viewModel: PostContentViewModel) {
    suspend fun run(liveDataScope: LiveDataScope<Any?>) {
        withContext(Dispatchers.IO) {
            loadPostContent(viewModel, liveDataScope)
        }
    }
}
