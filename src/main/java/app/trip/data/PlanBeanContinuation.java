/*
 * Continuation for TripPlanRepository.saveSchedules, keeping an Object in L$0 and a PlanBean in
 * L$1. invokeSuspend stores the result, marks label with Integer.MIN_VALUE and calls
 * saveSchedules(null, this) to resume.
 */
package app.trip.data;

import com.seldevex.datasource.remote.dto.PlanBean;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlanBeanContinuation extends ContinuationImpl {
  public Object L$0;
  public PlanBean L$1;
  public int label;
  public Object result;
  public final TripPlanRepository this$0;

  public PlanBeanContinuation(TripPlanRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.saveSchedules(null, this);
  }
}
