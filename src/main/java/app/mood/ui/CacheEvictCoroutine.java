package app.mood.ui;

import kotlin.coroutines.Continuation;

/**
 * Calls evictAll on the cache reached through k0.g_2.b(), so all its entries go at once. It takes
 * no input.
 */
public final class CacheEvictCoroutine extends K6.i implements R6.o_2 {

    public CacheEvictCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Arity is always 2 here, whatever the current instance was built with.
        return new CacheEvictCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CacheEvictCoroutine) create((m8.A_2) scope, (Continuation) continuation)).invokeSuspend(E6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;


        Ga.h_2.G(value);
        k0.g_2.b().b.evictAll();
        return E6.D_2.a;
    }
}
