/*
 * Resumption object for insertTripPlan on a fixed TripPlanRepository. invokeSuspend stores the
 * resumed value and re-enters that call with itself.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoStepBContinuation extends ContinuationImpl {
    public final TripPlanRepository repo;
    public Object result;
    public int state;

    public RepoStepBContinuation(TripPlanRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so 1 becomes Integer.MIN_VALUE + 1.
        this.state |= Integer.MIN_VALUE;
        return this.repo.insertTripPlan(null, this);
    }
}
