/*
 * Suspended-call state for GeoFenceManager.checkGeoFences. It keeps a fence, a previous manager
 * and the count and index values from one resumption to the next.
 */
package app.location;

import app.location3.LocationInfo;

import com.seldevex.datasource.service.GeoFenceManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GeoFenceMonitorContinuation extends ContinuationImpl {
    public LocationInfo fence;
    public GeoFenceManager previous;
    public Object result;
    public int count;
    public int index;
    public int label;
    public final GeoFenceManager owner;

    public GeoFenceMonitorContinuation(GeoFenceManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the result and sets the sign bit of label, then re-enters checkGeoFences with a
        // null argument and this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkGeoFences(null, this);
    }
}
