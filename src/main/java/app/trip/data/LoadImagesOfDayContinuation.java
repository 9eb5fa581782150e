/*
 * Frame for ImageRepository.loadImagesOfDay: a resume records the result, sets label's sign bit
 * and calls loadImagesOfDay(0L, this) to continue from the saved label.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadImagesOfDayContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final ImageRepository this$0;
  
  public LoadImagesOfDayContinuation(ImageRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.loadImagesOfDay(0L, this);
  }
}
