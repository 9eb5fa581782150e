/*
 * Suspended-call state for NoteLocationTracker.saveClusters. It holds the items, their iterator,
 * the current point, a service and a cell from one resumption to the next.
 */
package app.location;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationBatchContinuation extends ContinuationImpl {
    public Iterable items;
    public LocationPoint2 current;
    public NoteLocationTracker service;
    public LocationCell state;
    public Object result;
    public Iterator iterator;
    public int label;
    public final NoteLocationTracker owner;

    public LocationBatchContinuation(NoteLocationTracker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the result and sets the sign bit of label, then calls saveClusters again with null
        // arguments and this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveClusters(null, null, this);
    }
}
