/*
 * A composable lambda that draws a white icon with a size modifier of 20, whose drawable depends
 * on a boolean state: one resource when checked is true and another when it is false. Because the
 * state is read during composition, a change to checked triggers recomposition of this content.
 */
package app.mood.ui2;

import app.ui.ComposeCallsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.theme.AppColors;

import app.ui.IconComposables;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ToggleIcon implements Function2 {
    public final MutableState checked;

    public ToggleIcon(MutableState mutableState) {
        this.checked = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the masked changed flags equal 2 and the composer permits skipping. For
        // example, flags 2 skip, and flags 3 draw.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Painter painterResource = PainterResources_androidKt.painterResource(((Boolean) this.checked.getValue()).booleanValue() ? 2131231166 : 2131231330, composer, 0);
            Modifier.Companion companion = Modifier.Companion;
            IconComposables.PainterIcon(painterResource, null, ComposeCallsKt.size(companion, 20f), AppColors.brandWhite, composer, 56, 8);
        }
        return Unit.INSTANCE;
    }
}
