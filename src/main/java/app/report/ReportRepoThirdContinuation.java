/*
 * Continuation object for ReportRepository.countDays: on resumption, invokeSuspend stores the
 * incoming result, flags state and calls countDays again with itself.
 */
package app.report;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportRepoThirdContinuation extends ContinuationImpl {
    public ReportRepository repo;
    public int I$0;
    public Object result;
    public int state;
    public final ReportRepository this$0;

    public ReportRepoThirdContinuation(ReportRepository reportRepository, ContinuationImpl interceptingContinuation) {
        super(interceptingContinuation);
        this.this$0 = reportRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is the Kotlin marker for a resumed frame.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.countDays(this);
    }
}
