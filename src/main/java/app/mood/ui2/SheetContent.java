/*
 * Composable content that draws a top app bar with navigation. The bar's menu is a
 * CascadeMenuLambda built from the expanded state, the visibility state and the action callbacks,
 * and the stored padding value is passed to the bar unchanged.
 */
package app.mood.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.mood.callbacks.DispatchingLambda;

import app.ui.TopAppBarKtKt;

import app.ui.actions.ActionHandler;

import app.ui.backup.CascadeMenuLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SheetContent implements Function2 {

    public final DispatchingLambda state;
    public final long padding;
    public final MutableState expanded;
    public final State visibility;
    public final ActionHandler callbacks;

    public SheetContent(DispatchingLambda state, long padding, MutableState expanded, State visibility, ActionHandler callbacks) {
        this.state = state;
        this.padding = padding;
        this.expanded = expanded;
        this.visibility = visibility;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The group is skipped only when the changed flags masked with 11 equal 2 and the composer
        // permits skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ActionHandler actionHandler = this.callbacks;
            MutableState mutableState = this.expanded;
            State state = this.visibility;
            // The stored DispatchingLambda is cast to Function0 and passed as the bar's second
            // argument, so it must implement Function0 or the cast throws. The menu lambda is
            // remembered under a fixed key, so the same instance survives recompositions.
            TopAppBarKtKt.TopAppBarWithNavigation(null, (kotlin.jvm.functions.Function0) this.state, 0.0f, this.padding, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-2046175609, true, new CascadeMenuLambda(mutableState, state, 2, actionHandler), composer, 54), composer, 24576, 5);
        }
        return Unit.INSTANCE;
    }
}
