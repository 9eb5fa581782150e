package app.popup2

import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import util.AppContext

/**
 * Block run by contentPrefetchJob on the IO dispatcher: loads the content (an image address) into
 * Glide's disk cache and waits until it is there.
 */
class ContentPrefetchTask(private val content: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Glide.with(AppContext.get()).downloadOnly().load(content).submit().get()
    }
}
