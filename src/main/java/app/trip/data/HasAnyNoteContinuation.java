/*
 * Continuation of ImageRepository.hasAnyNote, which is called here with just this frame; a resume
 * keeps the result, ORs Integer.MIN_VALUE into label and re-enters hasAnyNote.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HasAnyNoteContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final ImageRepository this$0;
  
  public HasAnyNoteContinuation(ImageRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.hasAnyNote(this);
  }
}
