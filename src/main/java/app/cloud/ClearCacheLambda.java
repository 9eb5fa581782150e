/*
 * Wraps a single call to cancelTask on the uploader's strategy as a Kotlin suspend lambda of two
 * arguments. create binds a copy to a new continuation. invoke builds that copy and runs its body
 * at once. invokeSuspend rethrows a failed resume result before it cancels the task named by
 * fileId.
 */
package app.cloud;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// 在协程中取消指定任务
public final class ClearCacheLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final CloudUploader service;
    
    public final String fileId;

    public ClearCacheLambda(final CloudUploader service, final String fileId, final Continuation continuation3) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, continuation3);
        this.service = service;
        this.fileId = fileId;
    }

    // 创建新的协程实例
    @NonNull
    @Override
    public final Continuation create(final Object object, @NonNull final Continuation continuation) {
        final ClearCacheLambda clearCacheLambda =
                new ClearCacheLambda(service, fileId, continuation);
        return clearCacheLambda;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The body never suspends, so invoke returns Unit directly and drops the value from
        // invokeSuspend.
        final ClearCacheLambda lambda =
                (ClearCacheLambda) this.create((kotlinx.coroutines.CoroutineScope) coroutineScope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull final Object object) {
        final Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // 若上一步结果为失败则抛出异常
        ResultKt.throwOnFailure(object);
        // 取消该任务
        final CloudFileApi strategy = service.strategy;
        strategy.cancelTask(fileId);
        return Unit.INSTANCE;
    }
}
