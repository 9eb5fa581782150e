/*
 * Holds the suspended state of ScheduleRepository.saveHotel. When the awaited call finishes,
 * invokeSuspend keeps the result and calls saveHotel again with this object as its continuation,
 * passing null for the first argument.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepFourth extends ContinuationImpl {
    public Object result;
    public int label;
    public final ScheduleRepository owner;

    public SuspendStepFourth(ScheduleRepository scheduleRepository, ContinuationImpl continuation) {
        super(continuation);
        owner = scheduleRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the resumption so the suspend function continues from the saved label
        label |= Integer.MIN_VALUE;
        return owner.saveHotel(null, this);
    }
}
