/*
 * Icon content that paints a drawable resource through IconComposables.PainterIcon. Two shared
 * instances, zeroKind and oneKind, back ComposableLambdas.lambda1 and lambda4. Both switch
 * branches load the same resource id with the same arguments, so the two instances draw
 * identically.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PainterContent implements Function2 {
    public final int mode;
    public static final PainterContent zeroKind = new PainterContent(0);
    public static final PainterContent oneKind = new PainterContent(1);

    public PainterContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (mode) {
            case 0 -> {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    // painterResource is called inside composition because it needs the current
                    // composer. The draw is skipped when the masked flags are 2 and the composer
                    // is skipping.
                    IconComposables.PainterIcon(PainterResources_androidKt.painterResource(2131231156, composer, 0), null, null, 0L, composer, 8, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Handles mode 1 and any other non-zero value.
            default -> {
                Composer composer = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    IconComposables.PainterIcon(PainterResources_androidKt.painterResource(2131231156, composer, 0), null, null, 0L, composer, 8, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
