package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetDayTrackLinesContinuation extends ContinuationImpl {
  public String L$0;

  public int label;
  public Object result;
  public final TrackRepository this$0;

  public GetDayTrackLinesContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    // null stands for the half and the continuation goes last, as in getDayTrackLines and in
    // getTrackLines (FetchDayTrackLinesContinuation).
    return this.this$0.getDayTrackLines(0L, null, this);
  }
}
