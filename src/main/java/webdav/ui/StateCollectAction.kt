/*
 * Builds a coroutine block collecting the account flow into a WebdavConfigCollector bound to the
 * binding; StateFlow collection suspends until cancelled.
 */
package webdav.ui

import app.collectors.WebdavConfigCollector
import com.seldevex.v.databinding.ActivityWebdavAccountManagerLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

fun stateCollectAction(
    accountFlow: StateFlow<Any?>,
    binding: ActivityWebdavAccountManagerLayoutBinding
): suspend CoroutineScope.() -> Unit = {
    accountFlow.collect(WebdavConfigCollector(binding))
}
