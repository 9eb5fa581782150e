/*
 * Routes ResultState changes to the handlers of a CompressObserver. ResetEvent runs onStart,
 * ClearEvent runs onFinish, Success passes its data to onSuccess, and Error runs the handler from
 * getOnLoading. Any other state calls nothing.
 */
package app.result;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;


public final class EventObserver implements Observer {
    public final CompressObserver handlers;

    public EventObserver(CompressObserver primitiveRegistry) {
        this.handlers = primitiveRegistry;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A value that is not a ResultState throws ClassCastException here.
        ResultState state = (ResultState) obj;
        if (state instanceof ResetEvent) {
            Function0 action = this.handlers.getOnStart();
            action.invoke();
            return;
        }
        if (state instanceof ClearEvent) {
            Function0 action2 = this.handlers.getOnFinish();
            action2.invoke();
            return;
        }
        if (state instanceof Success) {
            Function1 function1 = this.handlers.getOnSuccess();
            function1.invoke(((Success) state).getData());
            return;
        }
        if (state instanceof Error) {
            // The Error object itself is not passed to this handler.
            Function0 onError = this.handlers.getOnLoading();
            onError.invoke();
        }
    }
}
