/*
 * Suspended-call state for LocationClusterer.clusterPoints. It keeps a helper, the current cell,
 * the sources and two iterators from one resumption to the next.
 */
package app.location;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GeoIterationContinuation extends ContinuationImpl {
    public LocationClusterer helper;
    public LocationCell current;
    public Object result;
    public Iterable sources;
    public Iterator iterator;
    public Iterator nested;
    public int label;
    public final LocationClusterer owner;

    public GeoIterationContinuation(LocationClusterer owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the result and sets the sign bit of label, then calls clusterPoints again with
        // null arguments and this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.clusterPoints(null, null, this);
    }
}
