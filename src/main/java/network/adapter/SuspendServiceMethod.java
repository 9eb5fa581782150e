package network.adapter;

import kotlin.coroutines.Continuation;

import okhttp3.Call;

import shared.ImageUrls;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import tasks.PendingContinuation;

/**
 * Service method for suspending calls. It bridges the adapted call's enqueue callback into the
 * caller's coroutine.
 */
public final class SuspendServiceMethod extends ServiceMethod {
    public final CallAdapter adapter;

    public SuspendServiceMethod(ServiceConfig serviceConfig, Call.Factory callFactory, ResponseConverter responseConverter, CallAdapter callAdapter) {
        super(serviceConfig, callFactory, responseConverter);
        this.adapter = callAdapter;
    }

    @Override
    public final Object invoke(FootMarkTrackFetchBlock footMarkTrackFetchBlock, Object[] objArr) {
        ServiceCall call = (ServiceCall) this.adapter.adapt(footMarkTrackFetchBlock);
        // The caller's continuation is always passed as the last argument.
        Continuation continuation = (Continuation) objArr[objArr.length - 1];
        try {
            // Wraps the intercepted caller continuation so that the callback can resume it.
            PendingContinuation pendingContinuation = new PendingContinuation(1, ImageUrls.intercepted(continuation));
            pendingContinuation.initCancellability();
            // Registered before enqueue so that a cancellation arriving mid-request still reaches
            // a handler holding this call.
            pendingContinuation.invokeOnCancellation(new DecisionEngine(call, 2));
            call.enqueue(new ServiceCallback(pendingContinuation, 1));
            // Gives the value if the callback has already resumed, otherwise the suspended marker.
            Object result = pendingContinuation.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Exception exception) {
            // Failures are delivered through the continuation instead of being thrown from invoke.
            ContinuationHelper.suspendAndThrow(exception, continuation);
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
