/*
 * Continuation for a suspended LocationModelSwitchAppWidget.provideGlance call. On resumption it
 * stores the result, sets the sign bit of label and calls provideGlance again with itself.
 * Whatever provideGlance returns, invokeSuspend reports COROUTINE_SUSPENDED to its caller.
 */
package app.widget;

import com.seldevex.app.widget.LocationModelSwitchAppWidget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationWidgetGlanceContinuation extends ContinuationImpl {
    public final LocationModelSwitchAppWidget widget;
    public Object result;
    public int label;

    public LocationWidgetGlanceContinuation(LocationModelSwitchAppWidget locationModelSwitchAppWidget, Continuation continuation) {
        super(continuation);
        this.widget = locationModelSwitchAppWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        this.widget.provideGlance(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
