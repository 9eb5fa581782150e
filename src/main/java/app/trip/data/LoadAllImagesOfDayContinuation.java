/*
 * Continuation for ImageRepository.loadAllImagesOfDay. On resume it saves the result, sets the
 * sign bit of label to mark re-entry and calls loadAllImagesOfDay with a placeholder 0L.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAllImagesOfDayContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final ImageRepository this$0;
  
  public LoadAllImagesOfDayContinuation(ImageRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.loadAllImagesOfDay(0L, this);
  }
}
