/*
 * Resumable frame for TrackRepository.getDayPoints: invokeSuspend saves the result, flags label
 * with its sign bit and calls getDayPoints again, passing 0L as a placeholder long.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetDayPointsContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final TrackRepository this$0;
  
  public GetDayPointsContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.getDayPoints(0L, this);
  }
}
