/*
 * Continuation of ImageRepository.loadImagesNearLocation. Resuming keeps the result, marks label
 * with Integer.MIN_VALUE and re-enters the method with 0.0 for both double arguments.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadImagesNearLocationContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final ImageRepository this$0;
  
  public LoadImagesNearLocationContinuation(ImageRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.loadImagesNearLocation(0.0D, 0.0D, this);
  }
}
