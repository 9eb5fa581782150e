package app.coroutine;

import app.context.EmptyExecutionContext;
import app.context.ExecutionContext;

import kotlin.coroutines.Continuation;

// Continuation that may only run in the empty context.
public abstract class RestrictedSuspendContinuation extends SuspendContinuation {
    public RestrictedSuspendContinuation(Continuation continuation) {
        super(continuation);
        // A null continuation is accepted; a non-null one must hold the empty context singleton,
        // compared by identity.
        if (continuation != null && continuation.getContext() != EmptyExecutionContext.INSTANCE) {
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    /**
     * Always the empty context, whatever the wrapped continuation reports.
     */
    @Override
    public ExecutionContext getContext() {
        return EmptyExecutionContext.INSTANCE;
    }
}
