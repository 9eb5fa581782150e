/*
 * Composable content that draws a vector icon at a given size with a tint, forwarding its content
 * description unchanged.
 */
package app.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final ImageVector icon;
    public final String contentDescription;
    public final float size;
    public final long tint;

    public IconContent(ImageVector icon, String contentDescription, float size, long tint) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.size = size;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changedObj).intValue() & 0xb) != 2 || !composer.getSkipping()) {
            // The size is applied through ComposeCallsKt.size on a fresh Modifier, so no caller
            // modifier reaches the icon. The call is skipped when the masked flags equal 2 and the
            // composer is skipping.
            ComposeCallsKt.Icon(icon, contentDescription, ComposeCallsKt.size(Modifier.Companion, size), tint, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
