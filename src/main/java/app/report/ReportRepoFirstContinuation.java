/*
 * Continuation object for ReportRepository.loadPoints: on resumption, invokeSuspend stores the
 * result, flags state and calls loadPoints again with itself.
 */
package app.report;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportRepoFirstContinuation extends ContinuationImpl {
    public ReportRepository repo;
    public Object result;
    public int state;
    public final ReportRepository this$0;

    public ReportRepoFirstContinuation(ReportRepository reportRepository, ContinuationImpl interceptingContinuation) {
        super(interceptingContinuation);
        this.this$0 = reportRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is the Kotlin marker for a resumed frame.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadPoints(this);
    }
}
