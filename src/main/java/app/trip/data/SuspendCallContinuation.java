/*
 * Continuation for TrainRepository.fetchTrainInfo. On resume it stores the result, sets the sign
 * bit of resultFlags and re-enters fetchTrainInfo with null arguments and itself as continuation.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final TrainRepository repository;

    public SuspendCallContinuation(TrainRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.repository.fetchTrainInfo(null, null, this);
    }
}
