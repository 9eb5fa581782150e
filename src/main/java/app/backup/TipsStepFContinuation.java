/*
 * Resumption object for updateScheduleDests on a fixed ScheduleRepository2. invokeSuspend stores
 * the resumed value and re-enters that call with a null argument and itself.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TipsStepFContinuation extends ContinuationImpl {
    public final ScheduleRepository2 repo;
    public Object result;
    public int state;

    public TipsStepFContinuation(ScheduleRepository2 scheduleRepository2, ContinuationImpl continuation) {
        super(continuation);
        this.repo = scheduleRepository2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so 2 becomes Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        return this.repo.updateScheduleDests(null, this);
    }
}
