/*
 * Suspended-call state for LocationClusterer.flushPending, keeping a helper and a list of fences
 * from one resumption to the next.
 */
package app.location;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GeoRouteContinuation extends ContinuationImpl {
    public LocationClusterer fenceHelper;
    public ArrayList fences;
    public Object result;
    public int label;
    public final LocationClusterer owner;

    public GeoRouteContinuation(LocationClusterer owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result and sets the sign bit of label, then re-enters flushPending with null
        // and this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.flushPending(null, this);
    }
}
