/*
 * Suspended-call state for the static LocationTracker.routeLocation. It keeps a cell, a helper and
 * three boolean flags from one resumption to the next.
 */
package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteContinuation extends ContinuationImpl {
    public LocationCell current;
    public LocationTracker helper;
    public Object result;
    public int label;
    public boolean isActive;
    public boolean isLocked;
    public boolean isReady;
    public final LocationTracker owner;

    public RouteContinuation(LocationTracker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the result and sets the sign bit of label, then calls routeLocation with the
        // owner, null and this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LocationTracker.routeLocation(this.owner, null, this);
    }
}
