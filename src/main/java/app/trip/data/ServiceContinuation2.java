/*
 * Continuation for LocationDateRepository.getYears. On resume it stores the result, sets the sign
 * bit of resultFlags and calls getYears again with itself as continuation, so that call sees this
 * state.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation2 extends ContinuationImpl {
    public Object pendingValue;
    public Object result;
    public int resultFlags;
    public final LocationDateRepository owner;

    public ServiceContinuation2(LocationDateRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.getYears(this);
    }
}
