/*
 * Continuation of ImageRepository.getMonthsOfYear holding label and the resumed result;
 * invokeSuspend marks the resume through label's sign bit and calls getMonthsOfYear(null, this)
 * again.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetMonthsOfYearContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final ImageRepository this$0;
  
  public GetMonthsOfYearContinuation(ImageRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.getMonthsOfYear(null, this);
  }
}
