/*
 * Restart block that calls LabelWidgets.radioOptionColumn again with the modifier, text, two
 * colors, enabled flag and flags captured at construction. Unlike LabeledContent, it stores no
 * click callback.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextAndFlagContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final long color;
    public final long contentColor;
    public final boolean enabled;
    public final int changed;

    public TextAndFlagContent(Modifier modifier, String text, long color, long contentColor, boolean enabled, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.color = color;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The casts throw ClassCastException for wrong argument types. The flags argument is
        // checked but never read.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        String text = this.text;
        // Sets the lowest bit of the stored flags, so 6 becomes 7, then passes them through
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long contentColor = this.contentColor;
        boolean enabled = this.enabled;
        LabelWidgets.radioOptionColumn(modifier, text, this.color, contentColor, enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
