/*
 * Resumes a suspended ReportViewModel.loadTopCities call. invokeSuspend keeps the value handed
 * back by the runtime and calls loadTopCities again with itself.
 */
package app.mood.flow;

import com.seldevex.app.mood.vm.ReportViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportSummaryContinuation extends ContinuationImpl {
    /**
     * Both times start at 0L. They are public so the receiving method can store them.
     */
    public long endTime;
    public long startTime;
    public Object result;
    public int state;
    public final ReportViewModel model;

    public ReportSummaryContinuation(ReportViewModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is OR-ed in, e.g. 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.model.loadTopCities(this);
    }
}
