/*
 * Holds the suspended state of a TransformingCollector.emit call. When resumed, it stores the
 * incoming value in result, sets the sign bit of label and calls emit again, passing null as the
 * value and itself as the continuation.
 */
package io;

import app.city.flow.TransformingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector flow;
    public kotlinx.coroutines.flow.FlowCollector collector;

    public EmitContinuation(TransformingCollector transformingCollector,
                            Continuation continuation) {
        super(continuation);
        this.flow = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Only the sign bit is added, so the lower bits of label are kept across the resume.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
