/*
 * Coroutine body that returns the stored LocationAccuracy preference as a boxed Integer, or 0 when
 * none is saved. It has no suspension point, so it finishes in one invoke.
 */
package app.mood.ui;

import app.trip.data.RemoteConfigStore;
import com.seldevex.datasource.AppPreferences;
import com.seldevex.datasource.UserSession;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LocationAccuracyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;

  public LocationAccuracyCoroutine(int i, Continuation continuation) {
    super(i, continuation);
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Arity 2 matches the (scope, continuation) pair that invoke receives.
    LocationAccuracyCoroutine locationAccuracyCoroutine = new LocationAccuracyCoroutine(2, continuation);
    locationAccuracyCoroutine.scope = obj;
    return locationAccuracyCoroutine;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((LocationAccuracyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    RemoteConfigStore store = UserSession.db;
    // 0 is what callers get before any accuracy value has been written.
    return new Integer(AppPreferences.INSTANCE.getInt("LocationAccuracy", 0));
  }
}
