/*
 * Restart block that calls DashedLineComposables.DashedLine again with the captured modifier,
 * color, three float measures and flags. The floats are passed in field order: width, height,
 * elevation.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedLayout implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final float width;
    public final float height;
    public final float elevation;
    public final int flags;

    public ModifiedLayout(Modifier modifier, long color, float width, float height, float elevation, int flags) {
        this.modifier = modifier;
        this.color = color;
        this.width = width;
        this.height = height;
        this.elevation = elevation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The stored flags get their lowest bit set, so 2 becomes 3, and then pass through
        // updateChangedFlags. The Integer given to invoke is only type-checked.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DashedLineComposables.DashedLine(modifier, color, width, height, elevation, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
