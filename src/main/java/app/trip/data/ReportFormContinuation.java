/*
 * Saved state of ReportRepository.fillPhotoCount, holding an Object in L$0 and a ReportForm in L$1
 * across suspension. Each resume keeps the result, flags label's sign bit and re-enters
 * fillPhotoCount.
 */
package app.trip.data;

import com.seldevex.datasource.local.entities.ReportForm;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportFormContinuation extends ContinuationImpl {
  public Object L$0;
  public ReportForm L$1;
  public int label;
  public Object result;
  public final ReportRepository this$0;

  public ReportFormContinuation(ReportRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.fillPhotoCount(this);
  }
}
