/*
 * Frame for TrackRepository.getMonthTotalKm, keeping a long in J$0 and a String in L$0 across
 * suspension. Resuming flags label's sign bit and re-enters with a placeholder 0L.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetMonthTotalKmContinuation extends ContinuationImpl {
  public long J$0;
  
  public String L$0;
  
  public int label;
  
  public Object result;
  
  public final TrackRepository this$0;
  
  public GetMonthTotalKmContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.getMonthTotalKm(0L, this);
  }
}
