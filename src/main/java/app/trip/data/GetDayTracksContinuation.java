package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetDayTracksContinuation extends ContinuationImpl {
  public long J$0;
  
  public TrackRepository L$0;
  
  public int label;
  
  public Object result;
  
  public final TrackRepository this$0;
  
  public GetDayTracksContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    // The continuation is the last argument here, after null for the half, following the order
    // of getDayTracks.
    return this.this$0.getDayTracks(0L, null, this);
  }
}
