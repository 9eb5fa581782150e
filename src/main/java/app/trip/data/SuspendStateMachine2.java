/*
 * Continuation for LoginSyncRepository.isRequestAccepted. On resume it stores the result, sets the
 * sign bit of resultFlags and calls isRequestAccepted again with a null argument and itself as
 * continuation.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine2 extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final LoginSyncRepository owner;

    public SuspendStateMachine2(LoginSyncRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.isRequestAccepted(null, this);
    }
}
