/*
 * Frame for TrackRepository.reloadDay, saving a TrackRepository in L$0 and a long in J$0.
 * invokeSuspend stores the result, sets label's sign bit and calls reloadDay(0L, this) to resume.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadDayContinuation extends ContinuationImpl {
  public long J$0;

  public TrackRepository L$0;
  public int label;
  public Object result;
  public final TrackRepository this$0;

  public ReloadDayContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.reloadDay(0L, this);
  }
}
