package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for getTrackLines. Like getDayTrackLines, this method takes the continuation
 * as its last argument.
 */
public final class FetchDayTrackLinesContinuation extends ContinuationImpl {
  public long J$0;

  public String L$0;
  public int label;
  public Object result;
  public final TrackRepository this$0;

  public FetchDayTrackLinesContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.getTrackLines(0L, null, null, this);
  }
}
