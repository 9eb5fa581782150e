package app.travel

import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * DataLoadCoroutine's first step (withContext block): whether the device is online; false skips the
 * data center id and user info fetches. Written from its caller; [kind] and the continuation of the
 * compiled form are not used.
 */
class NetworkCallbackHandler(private val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = NetworkUtils.isConnected()
}
