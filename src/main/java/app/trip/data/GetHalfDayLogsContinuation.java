package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetHalfDayLogsContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final TrackRepository this$0;
  
  public GetHalfDayLogsContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    // Here the continuation is the last argument and null the second, like the others in this
    // package.
    return this.this$0.getHalfDayLogs(0L, null, this);
  }
}
