/*
 * Adds an arity to a restricted suspend continuation; with no completion attached it prints as a
 * lambda through Reflection.renderLambdaToString, otherwise as a continuation.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class RestrictedLambda(
    override val arity: Int,
    completion: Continuation<Any?>?,
) : RestrictedSuspendContinuation(completion), FunctionBase<Any?> {
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
