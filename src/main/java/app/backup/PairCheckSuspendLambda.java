package app.backup;

import kotlin.coroutines.Continuation;

public final class PairCheckSuspendLambda extends K6.i implements R6.o_2 {
    public final E6.l $pair;

    public PairCheckSuspendLambda(E6.l pair2, Continuation continuation) {
        super(2, continuation);
        this.$pair = pair2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // invoke always builds a fresh instance through this method, and the new instance carries
        // the same pair.
        return new PairCheckSuspendLambda(this.$pair, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PairCheckSuspendLambda) create((m8.A_2) obj, (Continuation) obj2)).invokeSuspend(E6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        Ga.h_2.G(obj);
        E6.l pair2 = this.$pair;
        String str;
        // Only when the target path already exists is the source handed over and the target returned.
        if (k0.j_2.f(k0.j_2.k((String) pair2.b))) {
            Object second = pair2.b;
            k0.j_2.a((String) pair2.a, (String) second);
            str = (String) second;
        } else {
            // When the check fails the result is the empty string, so callers must read an empty
            // string as nothing handed over.
            str = "";
        }
        return str;
    }
}
