package app.result;

import callbacks.Action;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import app.report.PrimitiveRegistry;

/**
 * Routes each result state to one handler slot in the registry. A value matching no branch runs
 * nothing.
 */
public final class EventObserver implements Observer {
    public final PrimitiveRegistry handlers;

    public EventObserver(PrimitiveRegistry primitiveRegistry) {
        this.handlers = primitiveRegistry;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null value passes this cast, matches no branch and is ignored.
        ResultState state = (ResultState) obj;
        if (state instanceof ResetEvent) {
            Action action = (Action) this.handlers.storage;
            action.invoke();
            return;
        }
        if (state instanceof ClearEvent) {
            Action action2 = (Action) this.handlers.module;
            action2.invoke();
            return;
        }
        if (state instanceof SuccessResult) {
            // Each slot is cast to a fixed function type. If a slot holds anything else, that call
            // throws ClassCastException.
            Function1 function1 = (Function1) this.handlers.primaryEntry;
            function1.invoke(((SuccessResult) state).data);
            return;
        }
        if (state instanceof ErrorResult) {
            Function2 suspendFunction2 = (Function2) this.handlers.lazyResolver;
            ErrorResult errorResult = (ErrorResult) state;
            suspendFunction2.invoke(errorResult.error, errorResult.source);
        }
    }
}
