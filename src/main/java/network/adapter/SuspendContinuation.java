/*
 * Continuation frame for a suspended retrofit2.KotlinExtensions.suspendAndThrow call.
 */
package network.adapter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resumed before re-entering.
        this.label |= Integer.MIN_VALUE;
        // On resume it calls suspendAndThrow again with a null exception and this frame, and then
        // reports suspension instead of a value.
        retrofit2.KotlinExtensions.suspendAndThrow(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
