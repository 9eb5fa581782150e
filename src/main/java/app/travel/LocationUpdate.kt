package app.travel

import com.seldevex.datasource.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * StopLocationServiceCoroutine's second step (withContext block): whether location recording
 * (auto-mark) is on; true reschedules the location work, false stops the service. Written from its
 * caller; [kind] and the continuation of the compiled form are not used.
 */
class LocationUpdate(private val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = UserSession.isAutoMark()
}
