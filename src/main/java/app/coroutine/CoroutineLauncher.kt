package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Starts the app's compiled suspend blocks (classes that implement `Function2<CoroutineScope, Continuation, Any?>`)
 * the way `launch` and `withContext` do; a null context or start stands for the default, as in the
 * `launch(scope, null, null, block, 3)` form of a call with defaults.
 */
object CoroutineLauncher {

    @Suppress("UNCHECKED_CAST")
    private fun asBlock(block: Any): suspend CoroutineScope.() -> Unit = block as suspend CoroutineScope.() -> Unit

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, asBlock(block))

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, asBlock(block))

    /** Runs [block] in [context] and returns what it returns. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runOn(context: CoroutineContext, block: Any): Any? = withContext(context) {
        val scope = this
        suspendCoroutineUninterceptedOrReturn { cont: Continuation<Any?> ->
            (block as Function2<CoroutineScope, Continuation<Any?>, Any?>).invoke(scope, cont)
        }
    }
}
