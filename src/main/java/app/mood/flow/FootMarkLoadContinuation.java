/*
 * Resumes a suspended FootMarkViewModel.loadTrack call. invokeSuspend keeps the outcome and calls
 * loadTrack with 0L, null and itself.
 */
package app.mood.flow;

import com.seldevex.app.mood.vm.FootMarkViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FootMarkLoadContinuation extends ContinuationImpl {
    public FootMarkViewModel savedModel;
    public Object result;
    public final FootMarkViewModel model;
    public int state;

    public FootMarkLoadContinuation(FootMarkViewModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on top of the current label, so state turns negative, e.g. 3 becomes
        // -2147483645.
        this.state |= Integer.MIN_VALUE;
        return this.model.loadTrack(0L, null, this);
    }
}
