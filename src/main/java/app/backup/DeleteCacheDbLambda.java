package app.backup;

import java.io.File;
import kotlin.coroutines.Continuation;

public final class DeleteCacheDbLambda extends K6.i implements R6.o_2 {
    public DeleteCacheDbLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity is always 2, whatever value was passed to the constructor.
        return new DeleteCacheDbLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteCacheDbLambda) create((m8.A_2) obj, (Continuation) obj2)).invokeSuspend(E6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        Ga.h_2.G(obj);
        // A missing file is skipped, and a false return from delete() is ignored, so the call
        // completes normally either way.
        File file = new File(androidx.compose.foundation.c_2.p(k0.x_2.e(), "/app_cache.db"));
        if (file.exists()) {
            file.delete();
        }
        return E6.D_2.a;
    }
}
