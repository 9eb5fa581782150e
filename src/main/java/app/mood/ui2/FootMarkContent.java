/*
 * A recompose callback that re-runs the FootMarkRoute composable for a stored time and view model.
 */
package app.mood.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.seldevex.app.mood.vm.FootMarkViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FootMarkContent implements Function2 {
    public final long time;
    public final FootMarkViewModel viewModel;
    public final int changedFlags;

    public FootMarkContent(long time, FootMarkViewModel viewModel, int changedFlags) {
        this.time = time;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The saved changed flags get bit 1 set and pass through updateChangedFlags, so
        // FootMarkRoute receives flags adjusted for this recomposition rather than the originals.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FootMarkRouteKt.FootMarkRoute(this.time, this.viewModel, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
