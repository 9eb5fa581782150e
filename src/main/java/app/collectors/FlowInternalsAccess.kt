package app.collectors

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/*
 * Reflection access to two internals of kotlinx.coroutines that SwitchedLambda's last kind (a copy
 * of the context check of kotlinx.coroutines.flow.internal.SafeCollector, checkContext) reads.
 */

/** SafeCollector.collectContext: the context of the coroutine that collects the flow. */
val FlowCollector<*>.collectContext: CoroutineContext
    get() = Class.forName("kotlinx.coroutines.flow.internal.SafeCollector").getDeclaredField("collectContext")
        .apply { isAccessible = true }.get(this) as CoroutineContext

/** Whether [job] is a kotlinx.coroutines.internal.ScopeCoroutine (from coroutineScope and the other scoping builders). */
fun isScopeCoroutine(job: Job): Boolean = Class.forName("kotlinx.coroutines.internal.ScopeCoroutine").isInstance(job)

/** kotlinx.coroutines.flow.internal.NULL: the symbol a null value travels as through a channel (StateCollector's kind 10). */
val NULL: Any = Class.forName("kotlinx.coroutines.flow.internal.NullSurrogateKt").getField("NULL").get(null)
