/*
 * Saved state of ImageRepository.loadDayClusters: an Object in L$0 and a String in L$1 survive
 * suspension, and invokeSuspend sets label's sign bit before calling loadDayClusters(0L, this).
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDayClustersContinuation extends ContinuationImpl {
  public Object L$0;
  public String L$1;
  public int label;
  public Object result;
  public final ImageRepository this$0;

  public LoadDayClustersContinuation(ImageRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.loadDayClusters(0L, this);
  }
}
