/*
 * Saved frame of TrackRepository.clearCache with a LocationLogEntity in L$0. Resuming records the
 * result, sets the sign bit in label and re-enters clearCache with null.
 */
package app.trip.data;

import app.entity.LocationLogEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlanContinuation extends ContinuationImpl {
  public LocationLogEntity L$0;
  public int label;
  public Object result;
  public final TrackRepository this$0;

  public PlanContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.clearCache(null, this);
  }
}
