/*
 * Turns a service call into a suspending result. The adapted call is enqueued, and the caller's
 * coroutine waits on a cancellable continuation that BodyContinuationCallback receives.
 * CallCancellation, built from the same call, is registered to run if that coroutine is cancelled.
 */
package network.adapter;

import kotlin.coroutines.Continuation;

import okhttp3.Call;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class SuspendServiceMethod extends ServiceMethod {
    public final CallAdapter adapter;

    public SuspendServiceMethod(ServiceConfig serviceConfig, Call.Factory callFactory, retrofit2.Converter responseConverter, CallAdapter callAdapter) {
        super(serviceConfig, callFactory, responseConverter);
        this.adapter = callAdapter;
    }

    @Override
    public final Object invoke(retrofit2.Call footMarkTrackFetchBlock, Object[] objArr) {
        // The adapter must yield a retrofit2.Call, or this cast throws before the try below.
        retrofit2.Call call = (retrofit2.Call) this.adapter.adapt(footMarkTrackFetchBlock);
        // The caller's continuation is always passed as the last argument.
        Continuation continuation = (Continuation) objArr[objArr.length - 1];
        try {
            // Wraps the intercepted caller continuation, so the result resumes on the caller's
            // dispatcher.
            CancellableContinuationImpl pendingContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            pendingContinuation.initCancellability();
            pendingContinuation.invokeOnCancellation(new CallCancellation(call));
            call.enqueue(new BodyContinuationCallback(pendingContinuation));
            // Gives the value at once if the call has already completed, and otherwise the
            // suspension marker.
            Object result = pendingContinuation.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Exception exception) {
            // A failure while the call is being set up goes through suspendAndThrow instead of
            // being thrown from here.
            retrofit2.KotlinExtensions.suspendAndThrow(exception, continuation);
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
