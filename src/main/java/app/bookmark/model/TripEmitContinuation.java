/*
 * Resumption record for TransformingCollector.emit that stores result and state. Resuming sets the
 * top bit of state and re-enters emit with a null element instead of a new value.
 */
package app.bookmark.model;

import app.city.flow.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TripEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final TransformingCollector owner;

    public TripEmitContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.owner = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
