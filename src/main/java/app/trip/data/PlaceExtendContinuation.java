/*
 * Frame of PlaceExtendRepository.savePlaceExtend, carrying the repository in L$0 and a
 * PlaceExtendEntity in L$1 across suspension. A resume stores the result, sets label's sign bit
 * and re-enters savePlaceExtend(null, this).
 */
package app.trip.data;

import com.seldevex.datasource.local.entities.PlaceExtendEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaceExtendContinuation extends ContinuationImpl {
  public PlaceExtendRepository L$0;
  public PlaceExtendEntity L$1;
  public int label;
  public Object result;
  public final PlaceExtendRepository this$0;

  public PlaceExtendContinuation(PlaceExtendRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.savePlaceExtend(null, this);
  }
}
