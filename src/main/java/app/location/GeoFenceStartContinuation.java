/*
 * Suspended-call state for the static GeoFenceManager.postScheduleUpdate, carrying a manager
 * reference and an index from one resumption to the next.
 */
package app.location;

import com.seldevex.datasource.service.GeoFenceManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GeoFenceStartContinuation extends ContinuationImpl {
    public GeoFenceManager manager;
    public int index;
    public Object result;
    public int label;
    public final GeoFenceManager owner;

    public GeoFenceStartContinuation(GeoFenceManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the result and sets the sign bit of label, then calls postScheduleUpdate with the
        // owner, 0 and this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return GeoFenceManager.postScheduleUpdate(this.owner, 0, this);
    }
}
