/*
 * Runs a ContentPrefetchTask for the given content on the IO dispatcher.
 */
package app.popup2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun contentPrefetchJob(content: String) {
    withContext(Dispatchers.IO, ContentPrefetchTask(content))
}
