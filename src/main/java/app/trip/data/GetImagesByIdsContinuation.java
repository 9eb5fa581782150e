/*
 * Holds label and result for ImageRepository.getImagesByIds while it is suspended; invokeSuspend
 * re-enters that method with null for its argument, relying on the sign bit set in label.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetImagesByIdsContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final ImageRepository this$0;

  public GetImagesByIdsContinuation(ImageRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.getImagesByIds(null, this);
  }
}
