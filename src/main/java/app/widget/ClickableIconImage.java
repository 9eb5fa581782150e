/*
 * Glance composable content that draws a clickable icon followed by a badge image. The icon's
 * modifier starts from a clickable bound to onClick, then applies the constructor's padding and
 * size. The badge has a fixed size and is tinted with the given filter. Both images are emitted
 * into the composer passed to invoke.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;
import androidx.glance.ColorFilter;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageKt;
import androidx.glance.ImageProvider;
import androidx.glance.action.ActionKt;
import androidx.glance.layout.PaddingKt;
import androidx.glance.layout.SizeModifiersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Every field is fixed per instance, and invoke reads them again on each composition.
 */
public final class ClickableIconImage implements Function2 {
    public final ImageProvider icon;
    public final Function0 onClick;
    public final float padding;
    public final float size;
    public final ImageProvider badgeIcon;
    public final ColorFilter tint;

    public ClickableIconImage(ImageProvider icon, Function0 onClick, float padding, float size, ImageProvider badgeIcon, ColorFilter tint) {
        this.icon = icon;
        this.onClick = onClick;
        this.padding = padding;
        this.size = size;
        this.badgeIcon = badgeIcon;
        this.tint = tint;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the composer reports nothing has changed
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            GlanceModifier.Companion companion = GlanceModifier.Companion;
            GlanceModifier size_3ABfNKs = GlanceCallsKt.size(GlanceCallsKt.padding(ActionKt.clickable(companion, this.onClick, composer, 6), this.padding), this.size);
            int i = ColorFilter.$stable;
            // The main icon is drawn with no content description and no color filter, so it keeps
            // its own colors.
            GlanceCallsKt.Image(this.icon, null, size_3ABfNKs, 0, null, composer, 56, 24);
            // The badge ignores the constructor's padding and size: it always measures 20 and is
            // the only one of the two images that receives the tint.
            GlanceCallsKt.Image(this.badgeIcon, null, GlanceCallsKt.size(companion, 20f), 0, this.tint, composer, (i << 12) | 56, 8);
        }
        return Unit.INSTANCE;
    }
}
