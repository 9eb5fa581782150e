/*
 * Restart block for an int-sized spacer. Mode 0 calls LayoutSpacers.HeightSpacer and any other
 * mode calls WidthSpacer, both with the captured value and flags.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableContent implements Function2 {
    public final int mode;
    public final int value;
    public final int changed;

    public SwitchableContent(int value, int changed, int mode) {
        this.mode = mode;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        // The next line's Integer cast rejects a flags argument of another type. Apart from that
        // check, the argument is ignored.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (mode) {
            case 0 -> {
                // ORs 1 into the stored flags, so 2 becomes 3, before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LayoutSpacers.HeightSpacer(value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default -> {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LayoutSpacers.WidthSpacer(value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
