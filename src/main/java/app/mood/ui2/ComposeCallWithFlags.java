/*
 * A recompose callback that redraws the date header for a stored value.
 */
package app.mood.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeCallWithFlags implements Function2 {

    public final long value;
    public final int changedFlags;

    public ComposeCallWithFlags(long value, int changedFlags) {
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 1 in the saved changed flags and lets updateChangedFlags adjust them, so
        // DateHeaderText gets flags suited to this recomposition rather than the originals.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MoodDiaryScreensKt.DateHeaderText(this.value, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
