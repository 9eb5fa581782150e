/*
 * Frame of a suspended TrackRepository.getImagePoints. On resumption it keeps the result, marks
 * label with Integer.MIN_VALUE so the call is seen as a resume, and re-enters with null.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetImagePointsContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final TrackRepository this$0;
  
  public GetImagePointsContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.getImagePoints(null, this);
  }
}
