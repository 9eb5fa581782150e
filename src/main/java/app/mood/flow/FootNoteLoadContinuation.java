/*
 * Resumes a suspended FootNoteViewModel.loadReports call. invokeSuspend records the delivered
 * outcome and re-enters loadReports with 0L and itself.
 */
package app.mood.flow;

import com.seldevex.app.mood.vm.FootNoteViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FootNoteLoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FootNoteViewModel model;

    public FootNoteLoadContinuation(FootNoteViewModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit turns state negative without losing its low bits, e.g. 1 becomes
        // -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.model.loadReports(0L, this);
    }
}
