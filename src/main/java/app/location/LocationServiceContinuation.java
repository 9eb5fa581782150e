/*
 * Suspended-call state for NoteLocationTracker.onLocationUpdate, keeping a cell and a tracker
 * reference from one resumption to the next.
 */
package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationServiceContinuation extends ContinuationImpl {
    public LocationCell state;
    public NoteLocationTracker service;
    public Object result;
    public int label;
    public final NoteLocationTracker owner;

    public LocationServiceContinuation(NoteLocationTracker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result and sets the sign bit of label, then re-enters onLocationUpdate with
        // null and this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onLocationUpdate(null, this);
    }
}
