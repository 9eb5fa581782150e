/*
 * Resumes a suspended ReportViewModel.loadHeatmap call. invokeSuspend records the outcome and
 * re-enters loadHeatmap with this same object.
 */
package app.mood.flow;

import com.seldevex.app.mood.vm.ReportViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportLoadContinuation extends ContinuationImpl {
    public ReportViewModel savedModel;
    public Object result;
    public int state;
    public final ReportViewModel model;

    public ReportLoadContinuation(ReportViewModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit makes state negative and preserves the low bits, e.g. 2 becomes
        // -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.model.loadHeatmap(this);
    }
}
