/*
 * A coroutine body that copies whether the given AnimatedContentScope's transition is running into
 * a MutableStateFlow, once per run. invoke makes a fresh instance through create, sharing the same
 * flow and scope, and runs it. invokeSuspend then reads the flag, sets the flow and returns Unit
 * without suspending.
 */
package ui;

import kotlin.Unit;

import androidx.compose.animation.AnimatedContentScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TransitionWatcher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnimatedContentScope scope;

    public final MutableStateFlow state;

    public TransitionWatcher(MutableStateFlow state, AnimatedContentScope scope, Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the coroutine scope and the continuation.
        super(2, continuation);
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TransitionWatcher(this.state, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so any other type throws, but create does
        // not use it.
        return ((TransitionWatcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag is read only once, so the flow shows the state at this moment and is not
        // updated when the transition later stops. Setting a value equal to the current one does
        // not notify collectors, because StateFlow compares values by equality.
        Boolean isRunning = this.scope.getTransition().isRunning();
        ((MutableStateFlow) this.state).setValue(isRunning);
        return Unit.INSTANCE;
    }
}
