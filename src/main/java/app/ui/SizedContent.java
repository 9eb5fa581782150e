/*
 * Restart block that calls LayoutSpacers.Divider again with the captured modifier, color, float
 * size and flags, plus a trailing index.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedContent implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float size;
    public final int changed;
    public final int index;

    public SizedContent(Modifier modifier, long color, float size, int changed, int index) {
        this.modifier = modifier;
        this.color = color;
        this.size = size;
        this.changed = changed;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The casts reject arguments of the wrong type with ClassCastException. The flags
        // argument's value is not used.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Sets the lowest bit of the stored flags, so 4 becomes 5, before updateChangedFlags
        // adjusts it. The index is passed unchanged as the last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LayoutSpacers.Divider(modifier, color, size, composer, updateChangedFlags, index);
        return Unit.INSTANCE;
    }
}
