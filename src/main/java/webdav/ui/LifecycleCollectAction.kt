package webdav.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.seldevex.v.databinding.ActivityWebdavAccountManagerLayoutBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

// Collects the flow while the lifecycle is at least in the given state, then cancels the job.
fun lifecycleCollectAction(
    lifecycle: Lifecycle,
    minimumState: Lifecycle.State,
    accountFlow: StateFlow<Any?>,
    job: Ref.ObjectRef<Job?>,
    binding: ActivityWebdavAccountManagerLayoutBinding
): suspend CoroutineScope.() -> Unit = {
    lifecycle.repeatOnLifecycle(minimumState, stateCollectAction(accountFlow, binding))
    job.element?.cancel()
}
