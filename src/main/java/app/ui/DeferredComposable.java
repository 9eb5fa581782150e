/*
 * Restart block that re-runs one of two screen composables with the arguments captured at
 * construction. The constructor that is used fixes the mode. The Modifier/String form sets 0 and
 * later calls TopAppBarWithText, while the view-model form sets 1 and calls DiaryNoteScreen. The
 * fields are typed Object or Function so both shapes fit one class, and invoke casts them back
 * according to mode.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.mood.callbacks.DispatchingLambda;
import app.mood.ui2.DiaryNoteComposables;
import app.ui.actions.ActionHandler;

import com.seldevex.app.mood.vm.DiaryNoteViewModel;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeferredComposable implements Function2 {
    public final int mode;
    public final long value;
    /**
     * Holds a Modifier in mode 0 and a DiaryNoteViewModel in mode 1. The casts in invoke rely on
     * that pairing.
     */
    public final Object target;
    public final Object holder;
    public final Function callback;
    /**
     * Flags of the original call. invoke sets their lowest bit before passing them on.
     */
    public final int changed;

    public DeferredComposable(long value, DiaryNoteViewModel target, ActionHandler holder, DispatchingLambda callback, int changed) {
        mode = 1;
        this.value = value;
        this.target = target;
        this.holder = holder;
        this.callback = callback;
        this.changed = changed;
    }

    public DeferredComposable(Modifier target, String holder, long value, Function3 callback, int changed) {
        mode = 0;
        this.target = target;
        this.holder = holder;
        this.value = value;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (mode) {
            case 0 -> {
                // A non-Composer argument fails here with ClassCastException. The following
                // Integer cast checks the flags argument the same way, but its value is never
                // used.
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // OR-ing 1 sets the lowest bit, so stored flags 4 become 5. The result then passes
                // through updateChangedFlags before TopAppBarWithText receives it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                long value = this.value;
                Function3 callback = (Function3) this.callback;
                TopAppBarKtKt.TopAppBarWithText((Modifier) target, (String) holder, value, callback, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
            // Reached for mode 1, which only the view-model constructor sets, so holder and
            // callback are an ActionHandler and a DispatchingLambda here.
            default -> {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                ActionHandler actionHandler = (ActionHandler) holder;
                DispatchingLambda dispatchingLambda = (DispatchingLambda) callback;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                app.mood.ui2.DiaryNoteComposablesKt.DiaryNoteScreen(this.value, (DiaryNoteViewModel) target, actionHandler, dispatchingLambda, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
