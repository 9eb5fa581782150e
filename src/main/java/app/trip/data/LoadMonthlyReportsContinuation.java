/*
 * Frame for ReportRepository.loadMonthlyReports, saving one Object in L$0. invokeSuspend keeps the
 * resumed result, flags label's high bit and re-enters loadMonthlyReports with this frame.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadMonthlyReportsContinuation extends ContinuationImpl {
  public Object L$0;
  public int label;
  public Object result;
  public final ReportRepository this$0;

  public LoadMonthlyReportsContinuation(ReportRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.loadMonthlyReports(this);
  }
}
