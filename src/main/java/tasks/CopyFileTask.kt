package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.AppContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Copies the file at [url] into the app's cache, off the main thread; started in the note input's
 * lifecycle scope (PopupContentInput, through app.collectors.SwitchedLambda kind 6), so it is
 * cancelled with it. [completion] is the continuation slot of the compiled lambda, unused here.
 */
class CopyFileTask(private val url: String, @Suppress("unused") private val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val source = File(url)
            if (source.isFile) {
                source.copyTo(File(AppContext.context().cacheDir, source.name), overwrite = true)
            }
        }
    }
}
