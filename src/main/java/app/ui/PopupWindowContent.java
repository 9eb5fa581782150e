/*
 * Provides the body of a ComposePopupWindow. Mode 0 calls the window's renderContent directly. Any
 * other mode wraps a new mode-0 instance in a remembered composable lambda and hands it to
 * AppTheme's MaterialThemeContent, so the rendered content sits inside that theme.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme.AppTheme;

import com.sollania.app.components.ComposePopupWindow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupWindowContent implements Function2 {
    public final int mode;
    public final ComposePopupWindow window;

    public PopupWindowContent(ComposePopupWindow window, int mode) {
        this.mode = mode;
        this.window = window;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (mode) {
            case 0 -> {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    // Runs unless the masked flags equal 2 while the composer is skipping; for
                    // example, flags 6 mask to 2.
                    window.renderContent(composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    // The inner instance reuses this window. The fixed key lets
                    // rememberComposableLambda return the same lambda on later compositions.
                    ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(544612840, true, new PopupWindowContent(window, 0), composer, 54);
                    AppTheme.INSTANCE.MaterialThemeContent(false, (kotlin.jvm.functions.Function2) composableLambda, composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
