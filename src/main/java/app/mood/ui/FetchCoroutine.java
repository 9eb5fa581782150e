/*
 * Coroutine body that reads UserSession.isAutoMark and returns it as the coroutine's result. It
 * has no suspension point, so one invoke runs it to completion.
 */
package app.mood.ui;

import com.seldevex.datasource.UserSession;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;

  public FetchCoroutine(int i, Continuation continuation) {
    super(i, continuation);
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    FetchCoroutine fetchCoroutine = new FetchCoroutine(2, continuation);
    // The fresh instance keeps the CoroutineScope it was created for.
    fetchCoroutine.scope = obj;
    return fetchCoroutine;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Each invoke builds a new instance through create, so repeated launches share no state.
    return ((FetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows a failure carried by the resume value before any work is done.
    ResultKt.throwOnFailure(obj);
    return UserSession.INSTANCE.isAutoMark();
  }
}
