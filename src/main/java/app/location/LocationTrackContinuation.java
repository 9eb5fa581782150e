/*
 * Suspended-call state for LocationFlowCollector.removeFence. Unlike its siblings, it accepts any
 * Continuation as its completion.
 */
package app.location;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationTrackContinuation extends ContinuationImpl {
    public LocationFlowCollector tracker;
    public Object result;
    public int label;
    public final LocationFlowCollector owner;

    public LocationTrackContinuation(LocationFlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result and sets the sign bit of label, then calls removeFence with this
        // continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeFence(this);
    }
}
