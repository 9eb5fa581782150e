/*
 * Frame of ItineraryRepository.fetchItinerary with a long in J$0, an Object in L$0 and a String in
 * L$1. Resuming stores the result, sets label's sign bit and re-enters fetchItinerary(0L, null,
 * this).
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
  public long J$0;

  public Object L$0;
  public String L$1;
  public Object result;
  public int label;
  public final ItineraryRepository this$0;

  public SyncContinuation(ItineraryRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.fetchItinerary(0L, null, this);
  }
}
