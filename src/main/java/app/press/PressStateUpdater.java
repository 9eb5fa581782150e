/*
 * A suspend lambda that writes one fixed boolean into the helper's pressedState when it runs.
 * create makes a fresh instance with the same helper and value bound to the given continuation.
 * invoke builds such an instance and runs its body straight away, and the body never suspends.
 */
package app.press;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.richtext.ComposeHelper;

public final class PressStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ComposeHelper $helper;
    public final boolean $value;

    public PressStateUpdater(ComposeHelper helper, boolean value, Continuation completion) {
        super(2, completion);
        $helper = helper;
        $value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PressStateUpdater updater = new PressStateUpdater($helper, $value, completion);
        return updater;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        ((PressStateUpdater) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the incoming result carries a failure, it is rethrown here and the state is not
        // written.
        ResultKt.throwOnFailure(result);
        $helper.pressedState.setValue(Boolean.valueOf($value));
        return Unit.INSTANCE;
    }
}
