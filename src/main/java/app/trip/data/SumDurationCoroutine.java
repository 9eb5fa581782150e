/*
 * Suspend lambda that adds up AppUtils.durationInSeconds over a captured collection of
 * LocationLogEntity and returns the total as a Long. invoke creates a copy bound to the given
 * scope and runs it immediately.
 */
package app.trip.data;

import app.util2.AppUtils;

import app.entity.LocationLogEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SumDurationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object L$0;
  
  public final Iterable $entities;
  
  public SumDurationCoroutine(Iterable $entities, Continuation $completion) {
    super(2, $completion);
    this.$entities = $entities;
  }
  
  @Override
  public final Continuation create(Object value, Continuation $completion) {
    // Each start gets a fresh instance over the same $entities, with the scope kept in L$0.
    SumDurationCoroutine sumDurationCoroutine = new SumDurationCoroutine(this.$entities, $completion);
    sumDurationCoroutine.L$0 = value;
    return sumDurationCoroutine;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((SumDurationCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    CoroutineScope $this$invokeSuspend = (CoroutineScope) this.L$0;
    // Starts at 0, so an empty collection yields 0; two entities of 60 and 90 seconds yield 150.
    long total = 0L;
    // Each element is cast to LocationLogEntity, so an element of any other type throws
    // ClassCastException.
    for (LocationLogEntity entity : (Iterable<LocationLogEntity>) this.$entities)
      total += AppUtils.durationInSeconds(entity); 
    return new Long(total);
  }
}
