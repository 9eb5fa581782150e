/*
 * Keeps the state of a suspended FlowCollectorStep.emit call so that call can be resumed.
 * invokeSuspend saves the value it resumed with and re-enters emit, passing itself, so emit can
 * read result and suspendState from this object.
 */
package app.callbacks;

import app.nearby.FlowCollectorStep;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitSuspendImpl extends ContinuationImpl {

    public kotlinx.coroutines.flow.FlowCollector collector;
    public final FlowCollectorStep emitter;
    public Object result;
    public int suspendState;

    public EmitSuspendImpl(FlowCollectorStep step, Continuation continuation) {
        super(continuation);
        emitter = step;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state as resumed before re-entering emit.
        suspendState |= Integer.MIN_VALUE;
        return emitter.emit(null, (Continuation)this);
    }
}
