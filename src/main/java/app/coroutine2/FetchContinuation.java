/*
 * Continuation that lets the fetcher's fetch call resume: it keeps the fetcher, the last resumed
 * value and a state label, and re-enters fetch with itself.
 */
package app.coroutine2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {

    public Object result;
    public final AliypFetcher repository;
    public int label;

    public FetchContinuation(AliypFetcher repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before fetch is re-entered with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetch(this);
    }
}
