/*
 * Second continuation type for TripFlowCollector.emit, alongside ProgrammeEmitContinuation. It
 * keeps the resume value, the state word (its top bit set on resumption) and the collector in use.
 */
package app.bookmark.model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final TripFlowCollector owner;
    public kotlinx.coroutines.flow.FlowCollector collector;

    public SourceEmitContinuation(TripFlowCollector tripFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = tripFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
