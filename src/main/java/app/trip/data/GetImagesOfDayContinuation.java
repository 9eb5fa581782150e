/*
 * Continuation for ImageRepository2.getImagesOfDay: a resume stores the value and ORs
 * Integer.MIN_VALUE into label to mark re-entry. It then calls getImagesOfDay(0L, this) to
 * continue from the saved label.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetImagesOfDayContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final ImageRepository2 this$0;
  
  public GetImagesOfDayContinuation(ImageRepository2 this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.getImagesOfDay(0L, this);
  }
}
