package network.adapter;

import kotlin.coroutines.Continuation;

import app.coroutine.InterceptingContinuation;
import suspension.SuspendMarker;

/**
 * Continuation frame for a suspend helper. Resuming stores the result and re-enters with this
 * frame.
 */
public final class SuspendContinuation extends InterceptingContinuation {
    public int label;
    public Object result;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed before re-entering.
        this.label |= Integer.MIN_VALUE;
        // The caller only ever sees the suspended marker from this path.
        ContinuationHelper.suspendAndThrow(null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
