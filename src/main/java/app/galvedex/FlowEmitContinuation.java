/*
 * Saved frame for a suspended TravelNoteFlowCollector.emit call. The saved fields hold the
 * collector and the values emit needs when it continues. invokeSuspend stores the resumed result,
 * sets the sign bit in label to mark the call as a resumption, and re-enters emit with a null
 * value and this frame.
 */
package app.galvedex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector collector;
    public final TravelNoteFlowCollector flow;
    public int label;
    public Object result;
    public Object savedFirst;
    public Object savedSecond;
    public String savedSubtitle;
    public String savedTitle;
    public Object savedValue;

    public FlowEmitContinuation(TravelNoteFlowCollector travelNoteFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = travelNoteFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
