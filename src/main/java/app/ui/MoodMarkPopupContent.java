/*
 * Supplies the body of a MoodMarkListPopupView in two layers, chosen by mode. Mode 0 asks the view
 * to compose its own content. Any other mode remembers a mode-0 instance as a composable lambda
 * and passes it to AppTheme's MaterialThemeContent, so the view's content is drawn inside that
 * theme.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme.AppTheme;

import com.seldevex.app.mood.dialog.MoodMarkListPopupView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoodMarkPopupContent implements Function2 {
    public final int mode;
    public final MoodMarkListPopupView view;

    public MoodMarkPopupContent(MoodMarkListPopupView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (mode) {
            case 0 -> {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    // Runs unless the masked flags equal 2 while the composer is skipping.
                    view.composeContent(composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    // rememberComposableLambda keeps one lambda under this fixed key across
                    // recompositions and updates it with the new block. The inner instance shares
                    // the same view.
                    ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(-1527548237, true, new MoodMarkPopupContent(view, 0), composer, 54);
                    AppTheme.INSTANCE.MaterialThemeContent(false, (kotlin.jvm.functions.Function2) composableLambda, composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
