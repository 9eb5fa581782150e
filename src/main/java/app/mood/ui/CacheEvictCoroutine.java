/*
 * Coroutine body that empties the memory cache returned by CacheMemoryUtils.getInstance() by
 * calling clear() on it. It completes without suspending and returns Unit.
 */
package app.mood.ui;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Calls evictAll on the cache reached through CacheMemoryUtils.getInstance(), so all its entries go at once. It takes
 * no input.
 */
public final class CacheEvictCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public CacheEvictCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The passed value is ignored, so no scope is kept, and the arity is always 2.
        return new CacheEvictCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CacheEvictCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;


        // Rethrows if the resume value carries a failure, so the cache is left untouched in that
        // case.
        ResultKt.throwOnFailure(value);
        com.blankj.utilcode.util.CacheMemoryUtils.getInstance().clear();
        return Unit.INSTANCE;
    }
}
