/*
 * Compose content lambda that draws the rounded Add icon at size 30 in the navy colour, with no
 * content description. Callers share the single static instance, and ComposeSlotRegistry wraps it
 * as addIconSlot.
 */
package app.mood.ui;

import app.ui.ComposeCallsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.AddKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.theme.AppColors;
import app.ui.IconComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddIconLambda implements Function2 {

    public static final AddIconLambda instance = new AddIconLambda();

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // When the masked flag bits equal 2 and the composer allows skipping, the group is skipped
        // instead of emitting the icon again.
        if ((((Number) o2).intValue() & 11) != 2 || !composer.getSkipping()) {
            IconComposables.VectorIcon(AddKt.getAdd(Icons.Rounded.INSTANCE), null, ComposeCallsKt.size(Modifier.Companion, 30f), AppColors.navy, composer, 48, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
