/*
 * Resumption object for deleteTripPlan on a fixed TripPlanRepository. plan and planRepo hold an
 * entity and a repository across suspensions, and invokeSuspend re-enters that call with itself.
 */
package app.backup;

import com.seldevex.datasource.local.entities.TripPlanEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TripPlanSaveContinuation extends ContinuationImpl {
    public final TripPlanRepository repo;
    public Object result;
    public int state;
    public TripPlanEntity plan;
    public TripPlanRepository planRepo;

    public TripPlanSaveContinuation(TripPlanRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so 1 becomes Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        return this.repo.deleteTripPlan(null, this);
    }
}
