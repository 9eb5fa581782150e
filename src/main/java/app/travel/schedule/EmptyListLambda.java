/*
 * A coroutine block that ignores its scope and returns a new empty ArrayList without suspending.
 * invoke gets a new instance from create and runs its body once with Unit.
 */
package app.travel.schedule;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmptyListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public EmptyListLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity is fixed at 2 here, whatever arity the instance that create is called on was built
        // with.
        EmptyListLambda emptyListLambda = new EmptyListLambda(2, continuation);
        emptyListLambda.L$0 = obj;
        return emptyListLambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EmptyListLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failed resume result can throw; with Unit passed from invoke the block goes on to
        // build the list.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Each run returns a separate list, not one list shared between runs.
        return new ArrayList();
    }
}
