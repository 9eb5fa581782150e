/*
 * Frame of ItineraryRepository.saveItinerary, keeping an Object in L$0 and an ItineraryBean in L$1
 * while suspended. Resuming stores the result, sets label's sign bit and calls saveItinerary(null,
 * null, this).
 */
package app.trip.data;

import com.seldevex.datasource.remote.ItineraryBean;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItineraryContinuation extends ContinuationImpl {
  public Object L$0;
  public ItineraryBean L$1;
  public int label;
  public Object result;
  public final ItineraryRepository this$0;

  public ItineraryContinuation(ItineraryRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.saveItinerary(null, null, this);
  }
}
