/*
 * Frame for ImageRepository.hasFromTypeImages: invokeSuspend stores the resumed value and marks
 * label with its sign bit, so that the method treats the call as a resume, then re-enters it.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HasFromTypeImagesContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final ImageRepository this$0;
  
  public HasFromTypeImagesContinuation(ImageRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.hasFromTypeImages(this);
  }
}
