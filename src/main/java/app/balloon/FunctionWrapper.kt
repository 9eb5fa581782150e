/*
 * Wraps an ActionLambda so that equality and hashing follow the wrapped lambda, and two wrappers
 * of one lambda compare equal; getFunctionDelegate exposes that lambda.
 */
package app.balloon

import app.lambdas.ActionLambda
import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper(val delegate: ActionLambda) : FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if (other is FunctionWrapper) {
            return delegate == other.delegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = delegate

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
