/*
 * Holds the suspended state of ScheduleRepository.getDestinationsByDay. When the awaited call
 * finishes, invokeSuspend keeps the result and re-enters getDestinationsByDay with zero for both
 * value arguments and this object as continuation.
 */
package app.backup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepFirst extends ContinuationImpl {
    public Object result;
    public int label;
    public final ScheduleRepository owner;

    public SuspendStepFirst(ScheduleRepository scheduleRepository, ContinuationImpl continuation) {
        super(continuation);
        owner = scheduleRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the resumption so the suspend function continues from the saved label
        label |= Integer.MIN_VALUE;
        return owner.getDestinationsByDay(0L, 0, this);
    }
}
