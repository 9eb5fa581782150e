/*
 * Composable body with no parameters that draws one horizontal divider in the brand rose color. A
 * single shared instance is kept in a static field, so the same lambda object is reused.
 */
package app.devicepicker;

import app.ui.ComposeCallsKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.AppColors;

public final class DividerComposable implements Function2 {
    public static final DividerComposable instance;

    static {
        DividerComposable obj = new DividerComposable();
        instance = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int ignored = ((Number) p2).intValue();
        // When the change flags masked by 0xB equal 2 and the composer allows skipping, the body
        // is skipped and the divider drawn before is kept.
        if (((ignored & 0xB) ^ 2) == 0) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        long brandRose = AppColors.brandRose;
        ComposeCallsKt.HorizontalDivider(null, 0.0f, brandRose, composer, 0, 3);
        return Unit.INSTANCE;
    }
}
