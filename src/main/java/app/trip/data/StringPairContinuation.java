/*
 * Continuation for TrainRepository.loadTrainList that keeps two string keys and a stash across
 * suspension. On resume it stores the result, sets the sign bit of resultFlags and re-enters
 * loadTrainList with null arguments and itself as continuation.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringPairContinuation extends ContinuationImpl {
    public Object result;
    public Object stash;
    public int resultFlags;
    public String firstKey;
    public String secondKey;
    public final TrainRepository owner;

    public StringPairContinuation(TrainRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.loadTrainList(null, null, this);
    }
}
