/*
 * A suspending two-argument Kotlin lambda that returns the negation of the Boolean it receives and
 * never suspends. invoke builds a fresh copy through create, which stores the Boolean in value,
 * and runs invokeSuspend on that copy, so the instance invoke is called on keeps its own value.
 * Example: invoke(true, continuation) returns false.
 */
package ui;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class InvertBooleanFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean value;

    public InvertBooleanFlow(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InvertBooleanFlow instance = new InvertBooleanFlow(2, continuation);
        // A non-Boolean argument throws ClassCastException, and null throws NullPointerException
        // when it is unboxed.
        instance.value = ((Boolean) obj).booleanValue();
        return instance;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean flag = ((Boolean) obj).booleanValue();
        return ((InvertBooleanFlow) create(Boolean.valueOf(flag), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(!value);
    }
}
