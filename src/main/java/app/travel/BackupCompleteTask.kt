package app.travel

import com.blankj.utilcode.util.ServiceUtils
import com.seldevex.datasource.service.LocationCenterService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * StopLocationServiceCoroutine's first step (withContext block): true when the location service is
 * not running, so there is nothing to stop or reschedule. Written from its caller; [kind] and the
 * continuation of the compiled form are not used.
 */
class BackupCompleteTask(private val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        !ServiceUtils.isServiceRunning(LocationCenterService::class.java)
}
