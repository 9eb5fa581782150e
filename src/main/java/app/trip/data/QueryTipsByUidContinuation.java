/*
 * Continuation of TripRepository2.queryTipsByUid holding label and result. A resume ORs
 * Integer.MIN_VALUE into label so the method sees a re-entry, then calls queryTipsByUid(null,
 * this).
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryTipsByUidContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final TripRepository2 this$0;

  public QueryTipsByUidContinuation(TripRepository2 this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.queryTipsByUid(null, this);
  }
}
