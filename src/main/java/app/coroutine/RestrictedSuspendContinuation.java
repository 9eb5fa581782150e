/*
 * Lets restricted-suspension coroutines run only in the empty coroutine context. The constructor
 * enforces this, and the overridden getContext reports it.
 */
package app.coroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

// Continuation that may only run in the empty context.
public abstract class RestrictedSuspendContinuation extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public RestrictedSuspendContinuation(Continuation continuation) {
        super(continuation);
        // A null completion is accepted. A completion whose context is anything but the empty
        // context throws IllegalArgumentException during construction.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
