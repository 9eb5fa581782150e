/*
 * Provides a base for suspend-lambda continuations that keeps its own coroutine context instead of
 * only the completion's. It also caches the wrapper that the context's interceptor builds around
 * it: intercepted() fills the cache on first use, and releaseIntercepted() hands the wrapper back
 * to the interceptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as ContinuationImpl
import kotlin.coroutines.jvm.internal.CompletedContinuation

abstract class InterceptingContinuation : ContinuationImpl {
    constructor(completion: Continuation<Any?>?) : this(completion?.context, completion)

    constructor(
        coroutineContext: CoroutineContext?,
        completion: Continuation<Any?>?
    ) : super(completion) {
        this._context = coroutineContext
    }

    private var _context: CoroutineContext? = null

    /**
     * Throws NullPointerException when the object was built with a null context, for example by
     * the one-argument constructor with a null completion.
     */
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Returns this continuation as wrapped by the context's [ContinuationInterceptor],
     * or this continuation itself when there is none. The result is cached.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        // With CompletedContinuation left in the cache, a later intercepted() returns it rather
        // than asking the interceptor again.
        this.intercepted = CompletedContinuation
    }
}
