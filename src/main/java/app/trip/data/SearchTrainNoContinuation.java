/*
 * Continuation for TrainRepository.searchTrainNo: invokeSuspend saves the resumed value and ORs
 * Integer.MIN_VALUE into label to mark re-entry. It then calls searchTrainNo(null, null, this) to
 * carry on from the saved label.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchTrainNoContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final TrainRepository this$0;
  
  public SearchTrainNoContinuation(TrainRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.searchTrainNo(null, null, this);
  }
}
