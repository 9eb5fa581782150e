/*
 * Draws an icon button, padded below the status bar, that asks the stored back dispatcher to
 * handle a back press when clicked. Each composition builds a new BackPressAction around the
 * dispatcher and uses the shared ComposableLambdas.lambda4 as the button's icon content.
 */
package app.ui;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconButton implements Function2 {
    public final OnBackPressedDispatcher dispatcher;

    public BackIconButton(OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // The group is skipped only when the flags masked with 0xb equal 2 and the composer is
        // skipping. For example, flags 2 give 2 and draw only if not skipping, while flags 3 give
        // 3 and always draw.
        if ((((Number) changedObj).intValue() & 0xb) != 2 || !composer.getSkipping()) {
            BackPressAction backPressAction = new BackPressAction(dispatcher, 0);
            Modifier statusBarsPadding = WindowInsetsPadding_androidKt.statusBarsPadding(Modifier.Companion);
            ComposableLambda composableLambda = ComposableLambdas.lambda4;
            IconButtonKt.IconButton(backPressAction, statusBarsPadding, false, null, null, (Function2) composableLambda, composer, 196608, 28);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
