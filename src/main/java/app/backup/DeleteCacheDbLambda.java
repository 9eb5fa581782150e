/*
 * Suspend lambda that removes app_cache.db from the app's internal databases directory when that
 * file exists, then completes with Unit.
 */
package app.backup;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DeleteCacheDbLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public DeleteCacheDbLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteCacheDbLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create, which ignores the scope argument,
        // and runs it at once with Unit as the resumed value.
        return ((DeleteCacheDbLambda) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any file work is done.
        ResultKt.throwOnFailure(obj);
        File file = new File(com.blankj.utilcode.util.PathUtils.getInternalAppDbsPath() + "/app_cache.db");
        if (file.exists()) {
            // A missing file is skipped, and the outcome of delete does not change the result.
            file.delete();
        }
        return Unit.INSTANCE;
    }
}
