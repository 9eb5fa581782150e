/*
 * Suspend lambda that merges a captured list of reports with AppUtils.groupAndMergeReports and
 * returns the merged value. invoke makes a fresh copy bound to the given CoroutineScope and runs
 * its body at once.
 */
package app.trip.data;

import app.util2.AppUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SumCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object L$0;
  
  public final List $reports;
  
  public SumCoroutine(Continuation $completion, List $reports) {
    super(2, $completion);
    this.$reports = $reports;
  }
  
  @Override
  public final Continuation create(Object value, Continuation $completion) {
    // Each start gets its own instance sharing the same $reports list, with the scope stored in
    // L$0.
    SumCoroutine sumCoroutine = new SumCoroutine($completion, this.$reports);
    sumCoroutine.L$0 = value;
    return sumCoroutine;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((SumCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the lambda was resumed with a failure; the body has no suspension point and
    // returns the merged result directly.
    ResultKt.throwOnFailure($result);
    CoroutineScope $this$invokeSuspend = (CoroutineScope) this.L$0;
    return AppUtils.groupAndMergeReports(this.$reports);
  }
}
