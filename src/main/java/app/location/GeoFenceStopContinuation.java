/*
 * Suspended-call state for GeoFenceManager.updateSchedules, holding two manager references from
 * one resumption to the next.
 */
package app.location;

import com.seldevex.datasource.service.GeoFenceManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GeoFenceStopContinuation extends ContinuationImpl {
    public GeoFenceManager fallback;
    public GeoFenceManager manager;
    public Object result;
    public int label;
    public final GeoFenceManager owner;

    public GeoFenceStopContinuation(GeoFenceManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the result and sets the sign bit of label, then re-enters updateSchedules with 0
        // and this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateSchedules(0, this);
    }
}
