/*
 * Continuation for TransformingCollector.emit. It stores the value the collector was resumed with
 * and the state word. On resumption it calls emit again on the same owner with this continuation.
 */
package app.bookmark.model;

import app.city.flow.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final TransformingCollector owner;

    public RecordEmitContinuation(TransformingCollector transformingCollector, Continuation continuation) {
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
