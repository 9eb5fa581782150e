/*
 * Frame of TrackRepository.loadCachedTotal holding three String locals in L$0, L$1 and L$2.
 * Resuming flags label's sign bit and re-enters with null and three 0L placeholders.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCachedTotalContinuation extends ContinuationImpl {
  public String L$0;
  public String L$1;
  public String L$2;
  public int label;
  public Object result;
  public final TrackRepository this$0;

  public LoadCachedTotalContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.loadCachedTotal(null, 0L, 0L, 0L, this);
  }
}
