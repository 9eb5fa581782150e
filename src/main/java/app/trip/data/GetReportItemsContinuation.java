/*
 * Frame of TrackRepository.getReportItems with a TrackRepository saved in L$0. Each resume records
 * the result, sets the high bit of label and re-enters with a placeholder 0L.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetReportItemsContinuation extends ContinuationImpl {
  public TrackRepository L$0;

  public int label;
  public Object result;
  public final TrackRepository this$0;

  public GetReportItemsContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.getReportItems(0L, this);
  }
}
