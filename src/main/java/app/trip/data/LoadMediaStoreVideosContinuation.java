/*
 * Continuation of ImageRepository.loadMediaStoreVideos, keeping two Object locals in L$0 and L$1
 * between suspensions. Resuming stores the result, sets label's sign bit and calls
 * loadMediaStoreVideos(null, this).
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadMediaStoreVideosContinuation extends ContinuationImpl {
  public Object L$0;
  
  public Object L$1;
  
  public int label;
  
  public Object result;
  
  public final ImageRepository this$0;
  
  public LoadMediaStoreVideosContinuation(ImageRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.loadMediaStoreVideos(null, this);
  }
}
