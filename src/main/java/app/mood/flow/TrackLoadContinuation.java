/*
 * Resumes a suspended loadMarks call. invokeSuspend stores the outcome and calls the static
 * TrackViewModel.Companion.loadMarks with the model, 0L, false and itself.
 */
package app.mood.flow;

import com.seldevex.app.mood.vm.TrackViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackLoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final TrackViewModel model;

    public TrackLoadContinuation(TrackViewModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit leaves state negative with its low bits intact, e.g. 3 becomes
        // -2147483645.
        this.state |= Integer.MIN_VALUE;
        return TrackViewModel.Companion.loadMarks(this.model, 0L, false, this);
    }
}
