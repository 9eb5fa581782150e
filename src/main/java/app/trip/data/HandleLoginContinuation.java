/*
 * Saved frame of LoginSyncRepository.handleLogin, carrying an Object in L$0, an ApiResult in L$1,
 * an ApiSuccess in L$2 and a String in L$3 between suspensions. Resuming flags label's sign bit
 * and calls handleLogin(null, this).
 */
package app.trip.data;

import app.trip.net.ApiResult;
import app.trip.net.ApiSuccess;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleLoginContinuation extends ContinuationImpl {
  public Object L$0;

  public ApiResult L$1;

  public ApiSuccess L$2;

  public String L$3;
  public int label;
  public Object result;
  public final LoginSyncRepository this$0;

  public HandleLoginContinuation(LoginSyncRepository this$0, ContinuationImpl completion) {
    super(completion);
    this.this$0 = this$0;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.handleLogin(null, this);
  }
}
