/*
 * Adapts a LambdaDispatcher to a no-argument Kotlin function. Kind 0 dispatches id 0, and every
 * other kind dispatches the ns_action_repeat resource id; both return Unit.
 */
package app.ui3;

import app.ui.actions.LambdaDispatcher;

import com.seldevex.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallbackLambda implements Function0<Unit> {
    public final int kind;
    public final LambdaDispatcher callback;

    public ActionCallbackLambda(LambdaDispatcher callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(0);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(R.id.ns_action_repeat);
                return Unit.INSTANCE;
        }
    }
}
