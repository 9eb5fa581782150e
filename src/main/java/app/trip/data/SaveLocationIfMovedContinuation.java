/*
 * Saved state of TrackRepository.saveLocationIfMoved: the repository in L$0, a LocationInfo in L$1
 * and a float in F$0. A resume flags label's sign bit and calls saveLocationIfMoved(null, 0.0F,
 * this).
 */
package app.trip.data;

import app.location3.LocationInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveLocationIfMovedContinuation extends ContinuationImpl {
  public TrackRepository L$0;
  public LocationInfo L$1;
  public float F$0;
  public int label;
  public Object result;
  public final TrackRepository this$0;

  public SaveLocationIfMovedContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.saveLocationIfMoved(null, 0.0F, this);
  }
}
