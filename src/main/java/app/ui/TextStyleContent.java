/*
 * Restart block that calls TextComposables.textWithLineLimit with the captured text, three colors
 * and an int size. The mode field picks a switch branch. Both branches pass the same arguments in
 * the same order, so every mode behaves the same.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleContent implements Function2 {
    public final int mode;
    public final String text;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final int size;
    public final int changed;

    public TextStyleContent(String text, long firstColor, long secondColor, long thirdColor, int size, int changed, int mode) {
        this.mode = mode;
        this.text = text;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (mode) {
            case 0 -> {
                // A wrong-typed composer fails here with ClassCastException. The following Integer
                // cast only checks the flags argument.
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                String text = this.text;
                // The stored flags get their lowest bit set, so 0 becomes 1, before
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                long thirdColor = this.thirdColor;
                int size = this.size;
                // The colors go in field order: first, second, third, followed by size and flags.
                // The final 0 is passed as a fixed extra argument.
                TextComposables.textWithLineLimit(text, this.firstColor, secondColor, thirdColor, size, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                String text = this.text;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                long thirdColor = this.thirdColor;
                int size = this.size;
                TextComposables.textWithLineLimit(text, this.firstColor, secondColor, thirdColor, size, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
