package app.ui;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

/**
 * Icon button padded below the status bar. It runs the supplied action on click, whereas
 * BackIconButton builds its own.
 */
public final class StatusBarBackButton implements R6.o_2 {
    public final R6.a_2 action;

    public StatusBarBackButton(R6.a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 0xb) != 2 || !composer.getSkipping()) {
            Modifier statusBarsPadding = WindowInsetsPadding_androidKt.statusBarsPadding(Modifier.Companion.$$INSTANCE);
            // lambda1 provides the content drawn inside the button.
            ComposableLambda content = ComposableLambdas.lambda1;
            IconButtonKt.IconButton(action, statusBarsPadding, false, null, null, content, composer, 196608, 28);
        } else {
            composer.skipToGroupEnd();
        }
        return E6.D_2.a;
    }
}
