package io;

import app.city.flow.TransformingCollector;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends K6.c_2 {
    public Object result;
    public int label;
    public final TransformingCollector flow;
    public p8.i collector;

    public EmitContinuation(TransformingCollector transformingCollector,
                            Continuation continuation) {
        super(continuation);
        this.flow = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The result must be stored first. Setting the sign bit in label lets emit tell this
        // resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
