/*
 * Frame of TrackRepository.saveLocation, keeping two doubles (D$0, D$1), a long (J$0), a float
 * (F$0), two Strings (L$1, L$2) and the repository (L$0) across suspension. Resuming sets label's
 * sign bit and re-enters with zero and null placeholders.
 */
package app.trip.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveLocationContinuation extends ContinuationImpl {
  public float F$0;
  
  public double D$0;
  
  public double D$1;
  
  public long J$0;
  
  public TrackRepository L$0;
  
  public String L$1;
  
  public String L$2;
  
  public int label;
  
  public Object result;
  
  public final TrackRepository this$0;
  
  public SaveLocationContinuation(TrackRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.saveLocation(0.0D, 0.0D, 0L, null, null, 0.0F, this);
  }
}
