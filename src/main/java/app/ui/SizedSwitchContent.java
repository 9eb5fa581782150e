/*
 * Restart block for a float-sized spacer. Mode 0 calls LayoutSpacers.HeightSpacerDp and any other
 * mode calls WidthSpacerDp, each with the captured size and flags.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedSwitchContent implements Function2 {
    public final int mode;
    public final float size;
    public final int changed;

    public SizedSwitchContent(float size, int changed, int mode) {
        this.mode = mode;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        // The next line's intValue unboxes the flags argument, so a null there throws
        // NullPointerException. Its value is otherwise unused.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (mode) {
            case 0 -> {
                // The stored flags go through updateChangedFlags with the lowest bit set, so 0
                // becomes 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LayoutSpacers.HeightSpacerDp(size, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default -> {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LayoutSpacers.WidthSpacerDp(size, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
