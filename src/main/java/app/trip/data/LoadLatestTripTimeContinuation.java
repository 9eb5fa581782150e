/*
 * Saved frame of ImageRepository.loadLatestTripTime with an ImageRepository kept in L$0. Each
 * resume stores the result, ORs Integer.MIN_VALUE into label and re-enters the method with this
 * frame.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadLatestTripTimeContinuation extends ContinuationImpl {
  public ImageRepository L$0;
  
  public Object result;
  
  public int label;
  
  public final ImageRepository this$0;
  
  public LoadLatestTripTimeContinuation(ImageRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.loadLatestTripTime(this);
  }
}
