/*
 * Continuation that keeps the progress of TripFlowCollector.emit across a suspension. The resume
 * value goes into result, and the active collector goes into collector.
 */
package app.bookmark.model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgrammeEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final TripFlowCollector owner;
    public kotlinx.coroutines.flow.FlowCollector collector;

    public ProgrammeEmitContinuation(TripFlowCollector tripFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = tripFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set top bit marks this call as a resumption before emit is re-entered with a null
        // value.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
