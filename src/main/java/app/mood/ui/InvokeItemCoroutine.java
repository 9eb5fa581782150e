/*
 * Coroutine body that passes one LocationInfo to a NotesActionHandler when it is launched and then
 * completes with Unit. create copies both fields into a new instance, so every start uses the same
 * action and item.
 */
package app.mood.ui;

import app.location3.LocationInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final NotesActionHandler action;
  public final LocationInfo item;

  public InvokeItemCoroutine(NotesActionHandler action, LocationInfo item, Continuation continuation) {
    super(2, continuation);
    this.action = action;
    this.item = item;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new InvokeItemCoroutine(this.action, this.item, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((InvokeItemCoroutine)this.create((CoroutineScope) scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    // The handler runs synchronously inside invokeSuspend, so an exception it throws fails this
    // coroutine.
    this.action.invoke(this.item);
    return Unit.INSTANCE;
  }
}
