/*
 * Saved frame of TrackRepository.getLatestLocation, whose call here passes only the continuation;
 * resuming stores the result, sets label's sign bit and calls the method again with this frame.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetLatestLocationContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final TrackRepository this$0;
  
  public GetLatestLocationContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.getLatestLocation(this);
  }
}
