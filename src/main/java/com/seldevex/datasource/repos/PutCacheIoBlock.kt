/*
 * Writes a list of logs into the shared CacheStore as a suspend block that takes a CoroutineScope.
 * create makes a fresh copy bound to a new completion and records the scope. invoke builds that
 * copy and runs its body at once, and the body never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.seldevex.datasource.repos

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import util.CacheStore

internal class PutCacheIoBlock(
    continuation: Continuation<Any?>?,
    private val cacheName: String,
    private val logs: List<*>,
) : SuspendLambda(2, continuation), (CoroutineScope, Continuation<Unit>) -> Any? {
    lateinit var scope: CoroutineScope

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val block = PutCacheIoBlock(completion as Continuation<Any?>, cacheName, logs)
        block.scope = value as CoroutineScope
        return block
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        (create(scope, continuation) as PutCacheIoBlock).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any {
        // The suffix is appended to the given name, so "track" is stored as "track_m".
        val fileName = "${cacheName}_m"
        CacheStore.getInstance().put(logs, fileName, 120)
        return Unit
    }
}
