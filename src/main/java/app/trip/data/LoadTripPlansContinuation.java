/*
 * Saved state of TripPlanRepository.loadTripPlans, with a boolean kept in Z$0. Resuming sets
 * label's sign bit and calls loadTripPlans(null, false, this), where false is a placeholder.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTripPlansContinuation extends ContinuationImpl {
  public boolean Z$0;
  public Object result;
  public int label;
  public final TripPlanRepository this$0;

  public LoadTripPlansContinuation(TripPlanRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.loadTripPlans(null, false, this);
  }
}
