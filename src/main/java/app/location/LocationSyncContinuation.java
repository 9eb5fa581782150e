/*
 * Suspended-call state for PoiSearcher.enrichPoint, keeping a fence and a searcher reference from
 * one resumption to the next.
 */
package app.location;

import app.location3.LocationInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationSyncContinuation extends ContinuationImpl {
    public LocationInfo fence;
    public PoiSearcher service;
    public Object result;
    public int label;
    public final PoiSearcher owner;

    public LocationSyncContinuation(PoiSearcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the result and sets the sign bit of label, then re-enters enrichPoint with null
        // and this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.enrichPoint(null, this);
    }
}
