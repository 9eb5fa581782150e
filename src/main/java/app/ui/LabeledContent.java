/*
 * Restart block that calls LabelWidgets.radioOptionRow again. It passes the modifier, label, two
 * colors, enabled flag, click callback and flags captured when the block was built.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final long color;
    public final long contentColor;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;

    public LabeledContent(Modifier modifier, String label, long color, long contentColor, boolean enabled, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.label = label;
        this.color = color;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The casts throw ClassCastException for arguments of the wrong type. The Integer passed
        // as flags is only checked, since the stored flags are passed on instead.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        String label = this.label;
        // Sets the lowest bit of the stored flags before updateChangedFlags, so for example 0
        // becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        LabelWidgets.radioOptionRow(modifier, label, this.color, contentColor, enabled, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
