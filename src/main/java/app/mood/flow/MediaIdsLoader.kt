/*
 * Runs MediaIdQueryFlow on the IO dispatcher, keeping both content resolver queries off the
 * caller's thread.
 */
package app.mood.flow

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MediaIdsLoader {
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        withContext(Dispatchers.IO) { MediaIdQueryFlow(scope)(this) }
    }
}
