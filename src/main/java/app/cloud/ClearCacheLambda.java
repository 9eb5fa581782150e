package app.cloud;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;

// 在协程中取消指定任务
public final class ClearCacheLambda extends K6.i implements R6.o_2 {
    
    public final CloudUploader service;
    
    public final String fileId;

    public ClearCacheLambda(final CloudUploader service, final String fileId, final Continuation continuation3) {
        // Arity 2 covers the scope and the continuation passed to invoke.
        super(2, continuation3);
        this.service = service;
        this.fileId = fileId;
    }

    // 创建新的协程实例
    @NonNull
    @Override
    public final Continuation create(final Object object, @NonNull final Continuation continuation) {
        // A fresh instance per call lets this lambda be launched more than once without shared
        // state.
        final ClearCacheLambda clearCacheLambda =
                new ClearCacheLambda(service, fileId, continuation);
        return clearCacheLambda;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        final ClearCacheLambda lambda =
                (ClearCacheLambda) this.create((m8.A_2) coroutineScope, (Continuation) continuation);
        final E6.D_2 unit = E6.D_2.a;
        // The body never suspends, so invoke returns Unit directly instead of the body's result.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull final Object object) {
        final Object coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        // 若上一步结果为失败则抛出异常
        Ga.h_2.G(object);
        // 取消该任务
        final CloudFileApi strategy = service.strategy;
        // The cancel is issued synchronously inside the coroutine, and nothing is returned to the
        // caller.
        strategy.cancelTask(fileId);
        return E6.D_2.a;
    }
}
