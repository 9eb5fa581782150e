/*
 * Icon button, padded below the status bar, that runs a caller-supplied action on click and uses
 * ComposableLambdas.lambda1 as its icon. Unlike BackIconButton, the action is passed in rather
 * than built from a dispatcher.
 */
package app.ui;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StatusBarBackButton implements Function2 {
    public final Function0 action;

    public StatusBarBackButton(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Masked flags of 2 with a skipping composer skip the group. For example, flags 6 give 6 &
        // 0xb = 2.
        if ((((Number) changedObj).intValue() & 0xb) != 2 || !composer.getSkipping()) {
            Modifier statusBarsPadding = WindowInsetsPadding_androidKt.statusBarsPadding(Modifier.Companion);
            ComposableLambda content = ComposableLambdas.lambda1;
            IconButtonKt.IconButton(action, statusBarsPadding, false, null, null, (Function2) content, composer, 196608, 28);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
