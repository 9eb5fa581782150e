package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetHalfDayCoordinatesContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final TrackRepository this$0;
  
  public GetHalfDayCoordinatesContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    // The continuation sits last and null second, matching the parameter order of
    // getHalfDayCoordinates.
    return this.this$0.getHalfDayCoordinates(0L, null, this);
  }
}
