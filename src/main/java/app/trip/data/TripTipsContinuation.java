/*
 * Saved frame of TripRepository2.insertTipsWithCities, keeping a long in J$0, an Object in L$0, a
 * List in L$1 and a TripTipsEntity in L$2. A resume flags label's sign bit and re-enters with null
 * and 0 placeholders for its five arguments.
 */
package app.trip.data;

import com.seldevex.datasource.local.entities.TripTipsEntity;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TripTipsContinuation extends ContinuationImpl {
  public long J$0;
  
  public Object L$0;
  
  public List L$1;
  
  public TripTipsEntity L$2;
  
  public int label;
  
  public Object result;
  
  public final TripRepository2 this$0;
  
  public TripTipsContinuation(TripRepository2 this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.insertTipsWithCities(null, 0, null, null, null, this);
  }
}
