/*
 * Suspended-call state for GeoFenceManager.persistSchedule, holding only the resumed result and
 * label.
 */
package app.location;

import com.seldevex.datasource.service.GeoFenceManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GeoFenceRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GeoFenceManager owner;

    public GeoFenceRefreshContinuation(GeoFenceManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result and sets the sign bit of label, then calls persistSchedule(0, this)
        // again.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.persistSchedule(0, this);
    }
}
