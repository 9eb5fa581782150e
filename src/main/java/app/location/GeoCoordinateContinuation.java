/*
 * Suspended-call state for PoiSearcher.searchPoi; address and result are kept here between
 * resumptions.
 */
package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GeoCoordinateContinuation extends ContinuationImpl {
    public String address;
    public Object result;
    public int label;
    public final PoiSearcher owner;

    public GeoCoordinateContinuation(PoiSearcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Records the resumed value and sets the sign bit of label, then calls searchPoi again
        // with zero and null arguments and this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.searchPoi(0.0, 0.0, null, this);
    }
}
