/*
 * Continuation of TrainRepository.fetchTrainsBetween with a String kept in L$0. Resuming stores
 * the result, sets label's high bit and calls fetchTrainsBetween with three null placeholders.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoutePlanContinuation extends ContinuationImpl {
  public String L$0;
  public Object result;
  public int label;
  public final TrainRepository this$0;

  public RoutePlanContinuation(TrainRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.fetchTrainsBetween(null, null, null, this);
  }
}
