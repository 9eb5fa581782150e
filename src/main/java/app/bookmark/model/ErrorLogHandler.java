/*
 * Flow error handler that writes the failure's message to the log and completes with Unit. invoke
 * receives the collector, the throwable and a continuation. It builds a fresh handler with the
 * same mode, stores the throwable in error on that copy and runs its body at once. The instance
 * handed to the flow therefore keeps error unset.
 */
package app.bookmark.model;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Handles a flow error by passing its text to LogUtils.e. The mode selects the variant.
 */
public final class ErrorLogHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Assigned only by invoke on the fresh copy. invokeSuspend dereferences it, so it must be set
     * before the body runs.
     */
    public Throwable error;
    /**
     * Values 0 and 1 log getMessage(), and any other value logs getLocalizedMessage().
     */
    public final int mode;

    public ErrorLogHandler(int arity, int mode, Continuation continuation) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object cont) {
        int i = this.mode;
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) collector;
        Throwable cause = (Throwable) throwable;
        Continuation continuation = (Continuation) cont;
        switch (i) {
            case 0:
                ErrorLogHandler errorLogHandler = new ErrorLogHandler(3, 0, continuation);
                errorLogHandler.error = cause;
                Unit unit = Unit.INSTANCE;
                // The body contains no suspending call, so Unit is returned directly and the value
                // returned by invokeSuspend is not needed.
                errorLogHandler.invokeSuspend(unit);
                return unit;
            case 1:
                ErrorLogHandler errorLogHandler2 = new ErrorLogHandler(3, 1, continuation);
                errorLogHandler2.error = cause;
                Unit unit2 = Unit.INSTANCE;
                errorLogHandler2.invokeSuspend(unit2);
                return unit2;
            default:
                ErrorLogHandler errorLogHandler3 = new ErrorLogHandler(3, 2, continuation);
                errorLogHandler3.error = cause;
                Unit unit3 = Unit.INSTANCE;
                errorLogHandler3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // When called from invoke, result is always Unit, so throwOnFailure passes. It
                // throws only if the handler is resumed with a failure.
                ResultKt.throwOnFailure(result);
                com.blankj.utilcode.util.LogUtils.e(this.error.getMessage());
                return unit;
            case 1:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                com.blankj.utilcode.util.LogUtils.e(this.error.getMessage());
                return unit;
            default:
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                com.blankj.utilcode.util.LogUtils.e(this.error.getLocalizedMessage());
                return unit;
        }
    }
}
