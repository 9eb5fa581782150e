package app.widget;

import com.seldevex.app.widget.ToggleModelSwitchAppWidget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleWidgetGlanceContinuation extends ContinuationImpl {
    public final ToggleModelSwitchAppWidget widget;
    public Object result;
    public int label;

    public ToggleWidgetGlanceContinuation(ToggleModelSwitchAppWidget toggleModelSwitchAppWidget, Continuation continuation) {
        super(continuation);
        this.widget = toggleModelSwitchAppWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The value from provideGlance is returned as is, whether it suspended again or
        // completed.
        return this.widget.provideGlance(null, null, this);
    }
}
