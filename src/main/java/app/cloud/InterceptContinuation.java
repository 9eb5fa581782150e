/*
 * Holds the suspended state of WebDavAuthInterceptor.intercept, a Coil interceptor, and re-enters
 * that method when it resumes.
 */
package app.cloud;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import coil.intercept.Interceptor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InterceptContinuation extends ContinuationImpl {
    
    public Object result;
    
    public final WebDavAuthInterceptor interceptor;
    
    public int stateLabel;
    
    public Interceptor.Chain chain;
    
    public InterceptContinuation(final WebDavAuthInterceptor interceptor,
                                 final Continuation continuation) {
        super(continuation);
        this.interceptor = interceptor;
    }
    
    @Nullable
    @Override public Object invokeSuspend(@NonNull final Object object) {
        this.result = object;
        // Sets the top bit of stateLabel while keeping its other bits.
        this.stateLabel |= Integer.MIN_VALUE;
        // The chain argument is null here; intercept receives this object instead, and its chain
        // field goes along with it.
        return this.interceptor.intercept(null, this);
    }
}
