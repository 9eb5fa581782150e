/*
 * Continuation object for ReportRepository.loadReportYears: on resumption, invokeSuspend stores
 * the result, flags state and calls loadReportYears again with itself.
 */
package app.report;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportRepoSecondContinuation extends ContinuationImpl {
    public Object arg;
    public Object result;
    public int state;
    public final ReportRepository this$0;

    public ReportRepoSecondContinuation(ReportRepository reportRepository, ContinuationImpl interceptingContinuation) {
        super(interceptingContinuation);
        this.this$0 = reportRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is the Kotlin marker for a resumed frame.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadReportYears(this);
    }
}
